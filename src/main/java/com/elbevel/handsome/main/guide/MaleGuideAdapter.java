/*
 * Binds the activity's kinds list to style rows for the male guide grid. Each row shows a name and
 * a photo. A check mark marks ids held in the activity's selectedIds. When the item has no url,
 * the photo comes from a bundled drawable named from the id; for id 4 that is style_kind_4.
 */
package com.elbevel.handsome.main.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

class MaleGuideAdapter extends BaseAdapter {

	final MaleGuideActivity activity;

	MaleGuideAdapter(MaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list is shown as empty rather than failing.
		return activity.kinds == null ? 0 : activity.kinds.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.kinds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0. The click listener finds its item through the view tag instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdNameModelItem item = (IdNameModelItem) activity.kinds
				.get(position);
		// Recycled rows are reused. Every widget is set below on both branches, so no state from
		// an earlier item remains.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_kind_style, null);
		}
		// The item is stored as the row's tag so MaleGuideItemClickListener can read it from the
		// clicked view.
		convertView.setTag(item);
		WebImageView photoImage = (WebImageView) convertView
				.findViewById(R.id.style_photo);
		TextView nameText = (TextView) convertView
				.findViewById(R.id.style_name);
		ImageView checkImage = (ImageView) convertView
				.findViewById(R.id.style_check);
		if (activity.selectedIds.contains(item.getId()))
			checkImage.setVisibility(View.VISIBLE);
		else
			checkImage.setVisibility(View.GONE);
		// without a url the bundled drawable for the style id is used
		if (item.getUrl() == null || item.getUrl().length() == 0)
			photoImage.setImageResource(activity.getResources()
					.getIdentifier(
							"style_kind_" + item.getId(),
							"drawable",
							activity.getApplication()
									.getPackageName()));
		else
			photoImage.setImageUrl(item.getUrl());
		nameText.setText(item.getName());
		return convertView;
	}
	
}
