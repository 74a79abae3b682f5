/*
 * Binds the activity's goddessItems to rows that show a photo, avatar, nickname, info and follow
 * count, plus a checkbox. Each checkbox reflects whether the item's uid is in selectedUids. New
 * listeners are made for every bind, so clicks act on the item bound last. Tapping the intro area
 * plays that item's voice through MatchGoddessItemClickListener. Checking the box edits
 * selectedUids through MatchGoddessCheckedListener.
 */
package com.elbevel.handsome.main.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.MatchgoddessModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class MatchGoddessAdapter extends BaseAdapter {

	final MaleMatchGoddessActivity activity;

	MatchGoddessAdapter(MaleMatchGoddessActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list is shown as empty.
		return activity.goddessItems == null ? 0 : activity.goddessItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.goddessItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; listeners get their item from tags or fields instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchgoddessModelItem item = (MatchgoddessModelItem) activity.goddessItems
				.get(position);
		// Recycled rows are reused, and every widget is reset below.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_matchgoddess, null);
		}
		convertView.setTag(item);
		WebImageView photoImage = (WebImageView) convertView
				.findViewById(R.id.goddess_item_photo);
		HeadWebImageView headImage = (HeadWebImageView) convertView
				.findViewById(R.id.goddess_item_head);
		LinearLayout introLayout = (LinearLayout) convertView
				.findViewById(R.id.goddess_item_intro_layout);
		ImageView introView = (ImageView) convertView
				.findViewById(R.id.goddess_item_intro);
		TextView nickText = (TextView) convertView
				.findViewById(R.id.goddess_item_nickname);
		TextView infoText = (TextView) convertView
				.findViewById(R.id.goddess_item_info);
		TextView followText = (TextView) convertView
				.findViewById(R.id.goddess_item_follow);
		CheckBox checkBox = (CheckBox) convertView
				.findViewById(R.id.goddess_item_checkbox);
		photoImage.setImageUrl(item.getmPhoto());
		// The avatar url is passed with the "-w150" part to the head image.
		headImage.setImageUrlParts(item.getmAvatar(), "-w150");
		nickText.setText(item.getmNickName() + ":");
		infoText.setText(item.getmInfo());
		// The follow count fills the format placeholder of the match_goddess_follow string.
		followText.setText(String.format(activity.getResources().getString(
				R.string.match_goddess_follow), item.getmFollowNum()));
		// 设置选中状态
		checkBox.setTag(item);
		// The tag is set before setChecked. A listener left from an earlier bind therefore reads
		// this row's item, and because the check mirrors selectedUids, that call changes nothing.
		if (activity.selectedUids.contains(item.getmUid()))
			checkBox.setChecked(true);
		else
			checkBox.setChecked(false);
		// The intro click gets this row's item and its intro icon, so playback shows on the
		// matching row.
		introLayout.setOnClickListener(new MatchGoddessItemClickListener(this,
				item, introView));
		checkBox.setOnCheckedChangeListener(new MatchGoddessCheckedListener(
				this));
		return convertView;
	}

}
