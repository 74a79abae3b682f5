/*
 * Builds the group rows of the conversation list fragment from its groups list. Each row shows a
 * title, a coloured subtitle and a grid of up to six member avatars. The subtitle holds a count
 * and a percent and, when an average is present, a comparison with it. Tapping an avatar in the
 * grid opens the group's page with its title and type id. The subtitle text comes from string
 * resources, and its coloured spans are placed by fixed character offsets, so those offsets depend
 * on the resource wording.
 */
package com.elbevel.handsome.main;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GroupModelItem;
import com.elbevel.handsome.widget.HsGridViewForScrollView;

/**
 * 适配器类
 */
class GroupItemAdapter extends BaseAdapter {
		/**
		 * Fragment that owns the groups list; it is read on every call and the adapter keeps no
		 * copy of it.
		 */
		final ConversationListFragment host;
		
		GroupItemAdapter(ConversationListFragment host) {
			this.host = host;
		}

		@Override
		public int getCount() {
			// A null list shows an empty view rather than failing.
			if (host.groups == null) {
				return 0;
			}
			return host.groups.size();
		}

		@Override
		public Object getItem(int position) {
			return host.groups.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; every row reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			SpannableStringBuilder builder;
			GroupModelItem groupModelItem = (GroupModelItem) host.groups.get(position);
			if (convertView == null) {
				// A recycled row is reused as is, so each field below is set again on every bind.
				convertView = host.getActivity().getLayoutInflater().inflate(R.layout.msg_group_item, null);
			}
			// The tag holds this row's model item.
			convertView.setTag(groupModelItem);

			TextView titleTv = (TextView) convertView.findViewById(R.id.title);
			TextView subtitleTv = (TextView) convertView.findViewById(R.id.subtitle);
			HsGridViewForScrollView headsGv = (HsGridViewForScrollView) convertView.findViewById(R.id.heads);
			
			// Any exception while building the subtitle, including NumberFormatException when
			// percent or avg is not an integer, leaves the subtitle empty.
			subtitleTv.setText("");
			try {
				titleTv.setText(groupModelItem.getTitle());
				
				// With no average, the subtitle is only the count and percent, closed with a
				// percent sign and a full-width closing bracket.
				if(TextUtils.isEmpty(groupModelItem.getAvg())){
					String subtitle = host.getString(R.string.msg_group_sub_title
							, groupModelItem.getNum()
							, groupModelItem.getPercent()) + "%）";
					
					builder  = new SpannableStringBuilder(subtitle);
					// The count span starts at 1, so the template has one character before the
					// count; count "12" gives 1 to 3, covering indexes 1 and 2. The percent span
					// starts at count length + 7 and runs percent length + 1 characters. Count
					// "12" with percent "35" gives 9 to 12: the digits and the character after
					// them.
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), 1, groupModelItem.getNum().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), groupModelItem.getNum().length() + 7, groupModelItem.getNum().length() + 7 + groupModelItem.getPercent().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
				
				}else if(Integer.parseInt(groupModelItem.getPercent()) > Integer.parseInt(groupModelItem.getAvg())){
					// When the percent is above the average, the "more" wording with the average
					// is appended and all three figures are coloured green.
					String subtitle = host.getString(R.string.msg_group_sub_title
							, groupModelItem.getNum()
							, groupModelItem.getPercent()) + "%"
							+ host.getString(R.string.msg_group_sub_title_more
							, groupModelItem.getAvg()+"%");
					
					builder  = new SpannableStringBuilder(subtitle);
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), 1, groupModelItem.getNum().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), groupModelItem.getNum().length() + 7, groupModelItem.getNum().length() + 7 + groupModelItem.getPercent().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					// The average span ends one character before the text's end and starts two
					// plus the average's length earlier. So the text ends with the average, its
					// percent sign and one more character: length 30 with average "40" gives 26 to
					// 29.
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), subtitle.length() - 2 - groupModelItem.getAvg().length(), subtitle.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
				
				}else if(Integer.parseInt(groupModelItem.getPercent()) == Integer.parseInt(groupModelItem.getAvg())){
					// A percent equal to the average uses the flat wording with the same green
					// colouring.
					String subtitle = host.getString(R.string.msg_group_sub_title
							, groupModelItem.getNum()
							, groupModelItem.getPercent()) + "%"
							+ host.getString(R.string.msg_group_sub_title_flat
							, groupModelItem.getAvg()+"%");
					
					builder  = new SpannableStringBuilder(subtitle);
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), 1, groupModelItem.getNum().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), groupModelItem.getNum().length() + 7, groupModelItem.getNum().length() + 7 + groupModelItem.getPercent().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), subtitle.length() - 2 - groupModelItem.getAvg().length(), subtitle.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
				
				}else{
					// A percent below the average uses the "less" wording and colours the average
					// red instead of green.
					String subtitle = host.getString(R.string.msg_group_sub_title
							, groupModelItem.getNum()
							, groupModelItem.getPercent()) + "%"
							+ host.getString(R.string.msg_group_sub_title_less
							, groupModelItem.getAvg()+"%");
					
					builder  = new SpannableStringBuilder(subtitle);
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), 1, groupModelItem.getNum().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_green)), groupModelItem.getNum().length() + 7, groupModelItem.getNum().length() + 7 + groupModelItem.getPercent().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
					builder.setSpan(new ForegroundColorSpan(host.getResources().getColor(R.color.person_red)), subtitle.length() - 2 - groupModelItem.getAvg().length(), subtitle.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
				}
				
				subtitleTv.setText(builder);
				
				// A grid is an AdapterView, which refuses a plain click listener: this line
				// throws and is caught below, so only the item click listener takes effect.
				headsGv.setOnClickListener(new GroupViewClickListener(this, groupModelItem));
				
			}catch (Exception e) {}
			
			// Built outside the try, so the grid is filled even when the subtitle failed. A new
			// adapter per bind makes a recycled grid show this group's heads, and null heads count
			// as none.
			HeadAvatarAdapter adapter = new HeadAvatarAdapter(host, groupModelItem.getHeads());
			headsGv.setAdapter(adapter);
			
			// The listener captures this row's item, so it is replaced on every bind.
			headsGv.setOnItemClickListener(new GroupItemClickListener(this, groupModelItem));
	
			return convertView;
		}
	}
