/*
 * Binds the activity's modelItems list to list rows, one CallBoyModelItem per row. getView reuses
 * a recycled row when one is passed in. It fills the nick, time and avatar, then either a text
 * message or a voice length, then either a read marker or a count, and gives the voice area a new
 * CallBoyItemClickListener on every bind. The list is read through the activity on each call, so
 * changes show only after notifyDataSetChanged.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.tools.CallBoyModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class CallingListAdapter extends BaseAdapter {
	final CallingActivity activity;

	CallingListAdapter(CallingActivity activity2) {
		activity = activity2;
	}

	@Override
	public int getCount() {
		return activity.modelItems.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		final CallBoyModelItem boyModelItem = (CallBoyModelItem) activity.modelItems.get(i);

		// Only a newly inflated row gets layout params: -1 is MATCH_PARENT, and the height is then
		// fixed at 70 dp, e.g. 140 px at density 2.0. Recycled rows keep these params.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.layout_call_boy_item, null);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    -1, -1);
			params.height = (int) (70 * AppConfig.density);
			view.setLayoutParams(params);
		}

		// The tag is reset on each bind so a recycled row points at its current item, not the one
		// it showed last.
		view.setTag(boyModelItem);
		TextView tv1 = (TextView) view.findViewById(R.id.tv_calling_item_nick);

		TextView tv2 = (TextView) view.findViewById(R.id.tv_calling_item_time);

		TextView word = (TextView) view.findViewById(R.id.tv_calling_item_word);
		TextView num = (TextView) view.findViewById(R.id.tv_calling_item_num);
		TextView read = (TextView) view
				.findViewById(R.id.tv_calling_item_read);

		
		HeadWebImageView avatar = (HeadWebImageView) view.findViewById(R.id.iv_calling_item_icon);

		TextView voice_tips = (TextView) view
				.findViewById(R.id.tv_calling_item_voice_tips);
		LinearLayout voice_layout = (LinearLayout) view.findViewById(R.id.layout_calling_item_voice);

		ImageView voiceicon = (ImageView) view
				.findViewById(R.id.iv_call_voice_play);

		tv1.setText(String.format(activity.getString(R.string.calling_list_item_tips),
				boyModelItem.getNickname()));

		tv2.setText(boyModelItem.getFomat_time());

	    avatar.setImageUrlParts(boyModelItem.getAvatar(), "-w150");
		// An empty word means a voice message: the text line is hidden and the voice area shows
		// the length with a trailing double quote, e.g. timespan 5 shows 5".
		if (TextUtils.isEmpty(boyModelItem.getWord())) {
			word.setVisibility(View.GONE);
			voice_layout.setVisibility(View.VISIBLE);
			voice_tips.setText(boyModelItem.getTimespan() + "\"");
		} else {
			word.setVisibility(View.VISIBLE);
			voice_layout.setVisibility(View.GONE);
			word.setText(String.format(activity.getString(R.string.calling_list_item_word),boyModelItem.getWord()));
		}
		// State "1" swaps the count for the read marker, and any other state shows getNum. Both
		// views are set every time because a recycled row may carry the other state.
		if (boyModelItem.getState().equals("1")) {
			num.setVisibility(View.GONE);
			read.setVisibility(View.VISIBLE);
		} else {
			num.setVisibility(View.VISIBLE);
			read.setVisibility(View.GONE);
			num.setText(boyModelItem.getNum());
		}
		voice_layout.setOnClickListener(new CallBoyItemClickListener(this,boyModelItem,voiceicon));
		return view;
	}

}
