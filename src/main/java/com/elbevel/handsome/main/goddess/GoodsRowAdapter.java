/*
 * Lays out the room's goods list as rows of two cells, reading goodsList, editing, roomId and
 * handler from the owning activity. Row n shows goods at indexes 2n and 2n+1, and an odd-sized
 * list leaves the right half of the last row invisible. Each half stores its goods item as a view
 * tag, and the click listeners read it back to open the product page. The unfavourite listeners
 * receive the row position and work out the goods index themselves.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class GoodsRowAdapter extends BaseAdapter {

	final RoomActivity activity;
	
	GoodsRowAdapter(RoomActivity activity) {
		this.activity = activity;
	}
	
	// Each row shows two goods side by side.
	@Override
	public int getCount() {
		// Rounds up so an odd leftover item still gets a row: 5 goods give 2 full rows plus 1,
		// making 3, while 4 goods give 2.
		if (activity.goodsList.size() % 2 > 0) {
			return activity.goodsList.size() / 2 + 1;
		} else {
			return activity.goodsList.size() / 2;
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
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.list_item_goods_row, null);
		}

		WebImageView leftImage = (WebImageView) view
				.findViewById(R.id.list_item_goods_row_img_1);
		WebImageView rightImage = (WebImageView) view
				.findViewById(R.id.list_item_goods_row_img_2);
		TextView leftPrice = (TextView) view
				.findViewById(R.id.list_item_goods_row_price_1);
		TextView rightPrice = (TextView) view
				.findViewById(R.id.list_item_goods_row_price_2);
		TextView leftTitle = (TextView) view
				.findViewById(R.id.list_item_goods_row_title_1);
		TextView rightTitle = (TextView) view
				.findViewById(R.id.list_item_goods_row_title_2);

		ImageButton leftUnFav = (ImageButton) view
				.findViewById(R.id.list_item_goods_row_fav_1);
		ImageButton rightUnFav = (ImageButton) view
				.findViewById(R.id.list_item_goods_row_fav_2);
		
		ImageView leftDown = (ImageView)view.findViewById(R.id.list_item_goods_row_down_1);
		ImageView rightDown = (ImageView)view.findViewById(R.id.list_item_goods_row_down_2);

		LinearLayout rightLayout = (LinearLayout) view
				.findViewById(R.id.list_item_goods_row_layout_2);
		LinearLayout leftLayout = (LinearLayout) view
				.findViewById(R.id.list_item_goods_row_layout_1);

		// The left index is always in range because getCount rounds up; for position 2 it is 4.
		GoodsModelItem leftItem = (GoodsModelItem) activity.goodsList.get(position * 2);

		leftImage.setImageUrl(leftItem.getImg());
		// The price is prefixed with the yen sign and concatenated as is, with no number
		// formatting.
		leftPrice.setText("￥" + leftItem.getPrice());
		leftTitle.setText(leftItem.getTitle());
		
		// The down marker is shown or hidden on every bind, because a recycled row may still show
		// the previous item's state.
		if (leftItem.isIsdown()) {
			leftDown.setVisibility(View.VISIBLE);
		} else {
			leftDown.setVisibility(View.GONE);
		}

		// The unfavourite buttons appear only while the activity is in editing mode.
		if (activity.editing) {
			leftUnFav.setVisibility(View.VISIBLE);
		} else {
			leftUnFav.setVisibility(View.GONE);
		}

		leftUnFav.setTag(leftItem);
		leftLayout.setTag(leftItem);

		// With 5 goods, row 2 has its right index at 5, which equals the size, so the right half
		// is hidden. INVISIBLE rather than GONE keeps the left cell at half width.
		if (position * 2 + 1 == activity.goodsList.size()) {
			rightLayout.setVisibility(View.INVISIBLE);
		} else {
			rightLayout.setVisibility(View.VISIBLE);

			GoodsModelItem rightItem = (GoodsModelItem) activity.goodsList
					.get(position * 2 + 1);

			rightImage.setImageUrl(rightItem.getImg());
			rightPrice.setText("￥" + rightItem.getPrice());
			rightTitle.setText(rightItem.getTitle());

			if (rightItem.isIsdown()) {
				rightDown.setVisibility(View.VISIBLE);
			} else {
				rightDown.setVisibility(View.GONE);
			}
			
			if (activity.editing) {
				rightUnFav.setVisibility(View.VISIBLE);
			} else {
				rightUnFav.setVisibility(View.GONE);
			}
			rightUnFav.setTag(rightItem);
			rightLayout.setTag(rightItem);
		}

		// Listeners are created again on each bind so that their captured row position matches the
		// recycled view's current row.
		leftLayout.setOnClickListener(new LeftItemClickListener(this));

		rightLayout.setOnClickListener(new RightItemClickListener(this));

		leftUnFav.setOnClickListener(new LeftUnFavClickListener(this,
				position));

		rightUnFav.setOnClickListener(new RightUnFavClickListener(this,
				position));

		return view;
	}

}
