/*
 * Lays out the choose-room screen's goods as rows of two selectable cells, each with an image, a
 * price, a title, points and a checkbox. Row n covers goods indexes 2n and 2n+1, and an odd count
 * leaves the last row's right half invisible. Each layout and checkbox is tagged with its goods
 * item, which the click listeners read back. Checkbox state comes from the activity's from value
 * and its selected map.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class SelectableGoodsAdapter extends BaseAdapter {

	final RoomForChooseActivity activity;
	
	SelectableGoodsAdapter(RoomForChooseActivity activity) {
		this.activity = activity;
	}
	
	// Each row shows two goods side by side.
	@Override
	public int getCount() {
		// Counts rows rounded up: 7 goods give 3 full rows plus 1, making 4 rows.
		if (activity.goodsList.size() % 2 > 0) {
			return activity.goodsList.size() / 2 + 1;
		} else {
			return activity.goodsList.size() / 2;
		}
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.list_item_goods_row2, null);
		}
		
		WebImageView leftImage = (WebImageView)view.findViewById(R.id.list_item_goods_row2_img_1);
		WebImageView rightImage = (WebImageView)view.findViewById(R.id.list_item_goods_row2_img_2);
		
		TextView leftPrice = (TextView)view.findViewById(R.id.list_item_goods_row2_price_1);
		TextView rightPrice = (TextView)view.findViewById(R.id.list_item_goods_row2_price_2);
		
		TextView leftTitle = (TextView)view.findViewById(R.id.list_item_goods_row2_title_1);
		TextView rightTitle = (TextView)view.findViewById(R.id.list_item_goods_row2_title_2);
		
		TextView leftPoint = (TextView)view.findViewById(R.id.list_item_goods_row2_point_1);
		TextView rightPoint = (TextView)view.findViewById(R.id.list_item_goods_row2_point_2);
		
		CheckBox leftCheck = (CheckBox)view.findViewById(R.id.list_item_goods_row2_check_1);
		CheckBox rightCheck = (CheckBox)view.findViewById(R.id.list_item_goods_row2_check_2);
		
		LinearLayout rightLayout = (LinearLayout)view.findViewById(R.id.list_item_goods_row2_layout_2);
		LinearLayout leftLayout = (LinearLayout)view.findViewById(R.id.list_item_goods_row2_layout_1);
		
		// For position 3 the left index is 6, which stays in range because the row count was
		// rounded up.
		GoodsModelItem leftItem = (GoodsModelItem) activity.goodsList.get(position * 2);
		
		leftImage.setImageUrl(leftItem.getImg());
		leftPrice.setText("￥" + leftItem.getPrice());
		leftTitle.setText(leftItem.getTitle());
		// The points label uses a fixed Chinese prefix followed by the item's point value.
		leftPoint.setText("积分：" + leftItem.getPoint());
		
		leftLayout.setTag(leftItem);
		
		// In modes 2 and 4 a box is checked only when the goods id is in the activity's selected
		// map. In every other mode it is always checked.
		if (activity.from == 2 || activity.from == 4) {
			if (activity.selected.containsKey(leftItem.getId())) {
				leftCheck.setChecked(true);
			} else {
				leftCheck.setChecked(false);
			}
		} else {
			leftCheck.setChecked(true);
		}
		
		leftCheck.setTag(leftItem);

		// With 7 goods, row 3 has its right index at 7, which equals the size, so the right cell
		// is made INVISIBLE and the left cell keeps its half width.
		if (position * 2 + 1 == activity.goodsList.size()) {
			rightLayout.setVisibility(View.INVISIBLE);
		} else {
			rightLayout.setVisibility(View.VISIBLE);
		
			GoodsModelItem rightItem = (GoodsModelItem) activity.goodsList.get(position * 2 + 1);
		
			rightImage.setImageUrl(rightItem.getImg());
			rightPrice.setText("￥" + rightItem.getPrice());
			rightTitle.setText(rightItem.getTitle());
			rightPoint.setText("积分：" + rightItem.getPoint());
			
			rightLayout.setTag(rightItem);

			if (activity.from == 2 || activity.from == 4) {
				if (activity.selected.containsKey(rightItem.getId())) {
					rightCheck.setChecked(true);
				} else {
					rightCheck.setChecked(false);
				}
			} else {
				rightCheck.setChecked(true);
			}
			
			rightCheck.setTag(rightItem);
		}

		// Fresh listeners are attached on each bind. They hold only the adapter and take the goods
		// from the tapped view's tag.
		leftLayout.setOnClickListener(new LeftGoodsClickListener(this));
		rightLayout.setOnClickListener(new RightGoodsClickListener(this));

		leftCheck.setOnClickListener(new LeftCheckChangeListener(this));
		rightCheck.setOnClickListener(new RightCheckChangeListener(this));
		
		return view;
	}

}
