/*
 * Shows up to six photo strings from the array given at construction as image cells, and tags each
 * cell with its photo string.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.handsome.R;
import com.elbevel.handsome.widget.HeadWebImageView;

class GoddessShowPhotoAdapter extends BaseAdapter {

	public GoddessShowPhotoAdapter(GoddesShowActivity aActivity,String[] aPhotos) {
		super();
		activity = aActivity;
		photos = aPhotos;
	}

	private String[] photos;
	final GoddesShowActivity activity;

	/**
	 * Shows at most six photos.
	 */
	@Override
	public int getCount() {
		if(photos==null){
			return 0;
		}
		// Caps the count at six: eight photos give 6 cells and four give 4. getItem indexes the
		// array directly, so positions stay inside this count.
		return photos.length>6?6:photos.length;
	}

	@Override
	public Object getItem(int position) {
		return photos[position];
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String item = (String) getItem(position);
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_goddess_show_photo, null);
		}
		((HeadWebImageView)convertView.findViewById(R.id.iv_show_photo)).setImageUrlParts(item, "-w150");
		// Replaces the recycled cell's tag with the photo string of its current position.
		convertView.setTag(item);
		return convertView;
	}
}
