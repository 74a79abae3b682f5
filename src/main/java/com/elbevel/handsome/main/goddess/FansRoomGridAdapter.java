/*
 * Shows the fans room goods from the activity's items as two-per-row cells, with row n holding
 * items 2n and 2n+1. In the activity's editMode, each cell shows a close button whose listener
 * gets the row position, records an item index and sends an unfavourite request. Clicks on a cell
 * body open a product screen through listeners that read the item from the view's tag.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomGoodsModelItem;

/**
 * 网格适配器
 */
class FansRoomGridAdapter extends BaseAdapter {
	final FansRoomActivity activity;
	
	FansRoomGridAdapter(FansRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Rounds up: 7 items give 3 + 1 = 4 rows, so the last row has a single item.
		if (activity.items.size() % 2 > 0) {
			return activity.items.size() / 2 + 1;
		} else {
			return activity.items.size() / 2;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.separate_fansroom_row_item_cell, null);
		}
		WebImageView linearImg = (WebImageView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_linear_img_item);
		WebImageView rightImg = (WebImageView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_left_img_item);
		TextView linearPrice = (TextView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_linear_price_item);
		TextView rightPrice = (TextView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_left_price_item);
		TextView linearTitle = (TextView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_linear_title_item);
		TextView rightTitle = (TextView) convertView.findViewById(R.id.separate_fansroom_row_item_cell_left_title_item);
		ImageButton linearClose = (ImageButton) convertView.findViewById(R.id.separate_fansroom_row_item_cell_linear_close_item);
		ImageButton rightClose = (ImageButton) convertView.findViewById(R.id.separate_fansroom_row_item_cell_left_close_item);
		LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.separate_fansroom_row_item_cell_left_item);
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.separate_fansroom_row_item_cell_linear_item);
		
		RoomGoodsModelItem leftItem = (RoomGoodsModelItem) activity.items.get(position * 2);
		linearImg.setImageUrl(leftItem.getImg());
		linearPrice.setText("￥" + leftItem.getPrice());
		linearTitle.setText(leftItem.getTitle());
		// GONE takes the close button out of the layout when not editing. editMode is read at bind
		// time, so a change shows only once rows are rebound.
		if (activity.editMode) {
			linearClose.setVisibility(View.VISIBLE);
		} else {
			linearClose.setVisibility(View.GONE);
		}
		linearClose.setTag(leftItem);
		linearLayout.setTag(leftItem);
		// With 7 items, row 3 gives 3*2+1 == 7, so the second cell is hidden but keeps its layout
		// space.
		if (position * 2 + 1 == activity.items.size()) {
			rightLayout.setVisibility(View.INVISIBLE);
		} else {
			rightLayout.setVisibility(View.VISIBLE);
			RoomGoodsModelItem rightItem = (RoomGoodsModelItem) activity.items.get(position * 2 + 1);
			rightImg.setImageUrl(rightItem.getImg());
			rightPrice.setText("￥" + rightItem.getPrice());
			rightTitle.setText(rightItem.getTitle());
			if (activity.editMode) {
				rightClose.setVisibility(View.VISIBLE);
			} else {
				rightClose.setVisibility(View.GONE);
			}
			rightClose.setTag(rightItem);
			rightLayout.setTag(rightItem);
		}
		linearLayout.setOnClickListener(new FansRoomItemClickListener(this));
		rightLayout.setOnClickListener(new FansRoomRowClickListener(this));
		// Close listeners receive the row position, not an item, and work out index 2n or 2n+1
		// themselves.
		linearClose.setOnClickListener(new FansRoomEvenUnfavListener(this, position));
		rightClose.setOnClickListener(new FansRoomOddUnfavListener(this, position));
		return convertView;
	}
}
