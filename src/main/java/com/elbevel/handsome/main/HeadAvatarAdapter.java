/*
 * Feeds a grid with avatar images for one group row, one cell per image path, with a cap of six
 * cells. Each cell loads its image through the head image view with a "-w150" suffix part and is
 * tagged with its path.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.handsome.R;
import com.elbevel.handsome.widget.HeadWebImageView;

/**
 * 适配器类
 */
class HeadAvatarAdapter extends BaseAdapter {
	private String[] heads;
	final ConversationListFragment host;

	public HeadAvatarAdapter(ConversationListFragment host, String[] heads) {
		this.host = host;
		this.heads = heads;
	}

	@Override
	public int getCount() {
		if (this.heads == null) {
			return 0;
		}
		// Longer arrays show only their first six entries, e.g. 9 heads give 6 cells.
		if (this.heads.length > 6) {
			return 6;
		}
		return this.heads.length;
	}

	@Override
	public Object getItem(int position) {
		return heads[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String headUrl = (String) getItem(position);
		if (convertView == null) {
			// A recycled cell is reused, and its image and tag are set again every time.
			convertView = host.activity.getLayoutInflater().inflate(R.layout.similar_item_avatar, null);
		}
		
		((HeadWebImageView) convertView.findViewById(R.id.avatar)).setImageUrlParts(headUrl, "-w150");
		convertView.setTag(headUrl);

		return convertView;
	}
}
