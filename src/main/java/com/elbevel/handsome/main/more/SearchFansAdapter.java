/*
 * Builds one row for each entry of SearchFansActivity.items, binding a FansMaleModelItem's avatar,
 * tags, star level, nickname, kind or hobby label, profession and city. The activity's sex field
 * picks the styling. "1" shows up to two tags and a female star; any other value hides the tags
 * and uses a male star. "0" hides the VIP badge and shows the kind label in the goddess colour;
 * any other value shows VIP status and hobbies in the male colour. Each view is tagged with its
 * item so that click handling can find it.
 */
package com.elbevel.handsome.main.more;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.TagTextView;

class SearchFansAdapter extends BaseAdapter {
	final SearchFansActivity activity;

	SearchFansAdapter(SearchFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	/**
	 * getItem and getItemId return fixed placeholders; callers read the row's item from the view
	 * tag instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansMaleModelItem item = (FansMaleModelItem) activity.items
				.get(position);
		View view = convertView;
		// A recycled row keeps the state of its last item, so every branch below sets visibility
		// both ways to overwrite that state.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.item_fans_list, null);
		// The tag is set on every bind, so a recycled row always points at the item it now shows.
		view.setTag(item);

		HeadWebImageView fansHead = (HeadWebImageView) view
				.findViewById(R.id.goddess_fans_avatar);
		LinearLayout fansTagLayout = (LinearLayout) view
				.findViewById(R.id.goddess_fans_tag_layout);
		TagTextView fansTag1 = (TagTextView) view
				.findViewById(R.id.goddess_fans_tag1);
		TagTextView fansTag2 = (TagTextView) view
				.findViewById(R.id.goddess_fans_tag2);
		TextView fansNickname = (TextView) view
				.findViewById(R.id.goddess_fans_nickname);
		TextView fansHobby = (TextView) view
				.findViewById(R.id.goddess_fans_hobby);
		TextView fansNsjob = (TextView) view
				.findViewById(R.id.goddess_fans_ns);
		TextView fansCity = (TextView) view
				.findViewById(R.id.goddess_fans_city);
		ImageView vip = (ImageView) view.findViewById(R.id.goddess_fans_vip);
		ImageView fansStar = (ImageView) view
				.findViewById(R.id.goddess_fans_level);
		fansHead.setImageUrlParts(item.getAvatar(), "-w150");
		if (activity.sex.equals("1")) {
			if (item.getTags().length > 0) {
				fansTagLayout.setVisibility(View.VISIBLE);
				fansTag1.setVisibility(View.VISIBLE);
				fansTag1.setText(item.getTags()[0]);

				// Example: one tag shows only the first tag view and hides the second. Two or more
				// tags show the first two, and any further tags are dropped.
				if(item.getTags().length > 1){
					fansTag2.setVisibility(View.VISIBLE);
					fansTag2.setText(item.getTags()[1]);
				}else{
					fansTag2.setVisibility(View.GONE);
				}
			} else {
				fansTagLayout.setVisibility(View.GONE);
				fansTag1.setVisibility(View.GONE);
				fansTag2.setVisibility(View.GONE);
			}
			
			// Star "0" hides the icon. Any other value looks up a drawable by name; for example,
			// star "3" resolves icon_female_star_3 in AppConfig.packageName.
			if (item.getStar().equals("0")) {
				fansStar.setVisibility(View.GONE);
			} else {
				fansStar.setVisibility(View.VISIBLE);
				fansStar.setImageResource(activity.getResources()
						.getIdentifier("icon_female_star_" + item.getStar(),
								"drawable", AppConfig.packageName));
			}
		} else {
			fansTagLayout.setVisibility(View.GONE);
			if (item.getStar().equals("0")) {
				fansStar.setVisibility(View.GONE);
			} else {
				fansStar.setVisibility(View.VISIBLE);
				fansStar.setImageResource(activity.getResources()
						.getIdentifier("icon_male_star_" + item.getStar(),
								"drawable", AppConfig.packageName));
			}
		}
		fansNickname.setText(item.getNickname());
		if (activity.sex.equals("0")) {
			vip.setVisibility(View.GONE);
			if (TextUtils.isEmpty(item.getKindname())) {
				// INVISIBLE, unlike GONE, keeps the label's space in the row layout.
				fansHobby.setVisibility(View.INVISIBLE);
			} else {
				fansHobby.setVisibility(View.VISIBLE);
				fansHobby.setText(String.format(
						activity.getString(R.string.goddess_male_kind_label),
						 item.getKindname()));
			}
			
			fansNickname.setTextColor(activity.getResources().getColor(
					R.color.goddess_color));
		} else {
			if (item.isVip()) {
				vip.setVisibility(View.VISIBLE);
			} else {
				vip.setVisibility(View.GONE);
			}
			fansNickname.setTextColor(activity.getResources().getColor(
					R.color.male_color));
			if (TextUtils.isEmpty(item.getHobbies())) {
				fansHobby.setVisibility(View.INVISIBLE);
			} else {
				fansHobby.setVisibility(View.VISIBLE);
				fansHobby.setText(String.format(
						activity.getString(R.string.goddess_hobby_label),
						item.getHobbies()));
			}
		}
		fansCity.setText(item.getCity());
		if (TextUtils.isEmpty(item.getNsjob())) {
			fansNsjob.setVisibility(View.INVISIBLE);
		} else {
			fansNsjob.setVisibility(View.VISIBLE);
			fansNsjob.setText(String.format(
					activity.getString(R.string.goddess_ns_label),
					item.getNsjob()));
		}
		return view;
	}
}
