/*
 * Feeds a list whose rows each show two goods items from the activity's goodsItems side by side,
 * so row n holds items 2n and 2n+1. Each cell shows an image, a price, a title and points. Each
 * cell's checkbox is checked when the item's id is in the activity's prefsMap. A click on a cell
 * body opens the product screen. A click on a checkbox goes to a check listener, which writes the
 * activity's preferences and refreshes its bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class CollectionGridAdapter extends BaseAdapter {
	final CollectionActivity activity;
	
	CollectionGridAdapter(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Rounds the pair count up: 5 items give 2 + 1 = 3 rows, 4 items give 2 rows, and an empty
		// list gives 0 rows.
		if (activity.goodsItems.size() % 2 > 0) {
			return activity.goodsItems.size() / 2 + 1;
		} else {
			return activity.goodsItems.size() / 2;
		}
	}

	/**
	 * Rows are matched to items by index inside getView, so this method and getItemId return
	 * placeholders, null and 0.
	 */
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
		// Inflates a row only when none is recycled. A recycled row is rebound below field by
		// field.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.separate_collection_row_item_cell, null);
		}
		WebImageView linearImg = (WebImageView) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_img_item);
		WebImageView rightImg = (WebImageView) convertView.findViewById(R.id.separate_collection_row_item_cell_left_img_item);
		TextView linearPrice = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_price_item);
		TextView rightPrice = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_left_price_item);
		TextView linearTitle = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_title_item);
		TextView rightTitle = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_left_title_item);
		TextView linearPoint = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_point_item);
		TextView rightPoint = (TextView) convertView.findViewById(R.id.separate_collection_row_item_cell_left_point_item);
		CheckBox linearCheck = (CheckBox) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_check_item);
		CheckBox rightCheck = (CheckBox) convertView.findViewById(R.id.separate_collection_row_item_cell_left_check_item);
		LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.separate_collection_row_item_cell_left_item);
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.separate_collection_row_item_cell_linear_item);
		
		// The first cell always has an item, because row n is below ceil(N/2) and so 2n is at most
		// N-1.
		GoodsModelItem leftItem = (GoodsModelItem) activity.goodsItems.get(position * 2);
		// Uses img, and falls back to photo only when img is null or empty.
		if (TextUtils.isEmpty(leftItem.getImg())) {
			linearImg.setImageUrl(leftItem.getPhoto());
		} else {
			linearImg.setImageUrl(leftItem.getImg());
		}
		linearPrice.setText("￥" + leftItem.getPrice());
		linearTitle.setText(leftItem.getTitle());
		linearPoint.setText("积分：" + leftItem.getPoint());
		linearLayout.setTag(leftItem);
		// The check state is read from prefsMap, not from prefs directly.
		if (activity.prefsMap.containsKey(leftItem.getId())) {
			linearCheck.setChecked(true);
		} else {
			linearCheck.setChecked(false);
		}
		// The tag lets the check listener find the item it must store or remove.
		linearCheck.setTag(leftItem);
		
		// Only the last row of an odd-length list takes this branch. With 5 items, row 2 gives
		// 2*2+1 == 5, so the second cell becomes INVISIBLE and keeps its layout space. A hidden
		// cell is not rebound, so its views keep whatever a recycled row last set.
		if (position * 2 + 1 == activity.goodsItems.size()) {
			rightLayout.setVisibility(View.INVISIBLE);
		} else {
			rightLayout.setVisibility(View.VISIBLE);
			GoodsModelItem rightItem = (GoodsModelItem) activity.goodsItems.get(position * 2 + 1);
			if (TextUtils.isEmpty(rightItem.getImg())) {
				rightImg.setImageUrl(rightItem.getPhoto());
			} else {
				rightImg.setImageUrl(rightItem.getImg());
			}
			rightPrice.setText("￥" + rightItem.getPrice());
			rightTitle.setText(rightItem.getTitle());
			rightPoint.setText("积分：" + rightItem.getPoint());
			rightLayout.setTag(rightItem);
			if (activity.prefsMap.containsKey(rightItem.getId())) {
				rightCheck.setChecked(true);
			} else {
				rightCheck.setChecked(false);
			}
			rightCheck.setTag(rightItem);
		}
		
		// New listeners are made on every bind. They read the view's tag at click time, so a
		// recycled row acts on the items it currently shows.
		linearLayout.setOnClickListener(new CollectionItemClickListener(this));
		rightLayout.setOnClickListener(new CollectionRowClickListener(this));
		linearCheck.setOnClickListener(new CollectionFirstCheckListener(this));
		rightCheck.setOnClickListener(new CollectionSecondCheckListener(this));
		return convertView;
	}
}
