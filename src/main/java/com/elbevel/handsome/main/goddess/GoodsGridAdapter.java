/*
 * Lays out ProductHouseActivity's goodsList two items per row. Row i shows item 2i on the left and
 * item 2i+1 on the right, each with image, price, title and points, and row 0 also shows the
 * search message on top. Each half and each checkbox carries its item as a tag, which the four
 * goods listeners read back. Checkbox state comes from prefsAll when from is 2, 3 or 4.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

	class GoodsGridAdapter extends BaseAdapter {
		final ProductHouseActivity activity;
		GoodsGridAdapter(ProductHouseActivity activity2) {
			activity = activity2;
		}

		/**
		 * Rows are the item count halved and rounded up: 5 items give 5/2+1 = 3 rows, and 4 items
		 * give 2.
		 */
		public int getCount() {
			if (activity.goodsList.size() % 2 > 0) {
				return activity.goodsList.size() / 2 + 1;
			}
			return activity.goodsList.size() / 2;
		}

		public Object getItem(int i) {
			return null;
		}

		public long getItemId(int i) {
			return 0L;
		}

		public View getView(int i, View view, ViewGroup viewgroup) {
			if (view == null)
				view = activity.getLayoutInflater().inflate(
						R.layout.layout_goods_grid_item, null);
			TextView tvsearch = (TextView) view.findViewById(R.id.tv_search);
			// Visibility is set in both branches because a recycled view from row 0 may be shown
			// again at another position.
			if (0 == i) {
				tvsearch.setVisibility(View.VISIBLE);
				tvsearch.setText(activity.searchMsg);
			} else {
				tvsearch.setVisibility(View.GONE);
			}
			WebImageView wvLeft = (WebImageView) view
					.findViewById(R.id.left_cover);
			WebImageView wvRit = (WebImageView) view
					.findViewById(R.id.right_cover);
			TextView t1 = (TextView) view.findViewById(R.id.left_price);

			TextView t2 = (TextView) view.findViewById(R.id.right_price);

			TextView title1 = (TextView) view.findViewById(R.id.left_title);

			TextView title2 = (TextView) view.findViewById(R.id.right_title);

			TextView p1 = (TextView) view.findViewById(R.id.left_point);

			TextView p2 = (TextView) view.findViewById(R.id.right_point);

			CheckBox leftCheckBox = (CheckBox) view.findViewById(R.id.left_checked);

			CheckBox rightCheckBox = (CheckBox) view.findViewById(R.id.right_checked);
			LinearLayout liRight = (LinearLayout) view
					.findViewById(R.id.li_right);
			LinearLayout liLeft = (LinearLayout) view.findViewById(R.id.li_left);

			GoodsModelItem item1 = (GoodsModelItem) activity.goodsList.get(i * 2);
			// Style items get a square image (ratio 1). Other items use ratio 0.66, fitted whole
			// when square and cropped to fill otherwise.
			if (item1.isStyle()) {
				wvLeft.setRatio(1);
			} else {
				wvLeft.setRatio(0.66F);
				if (item1.isIs_square()) {
					wvLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
				} else {
					wvLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
			}

			wvLeft.setImageUrl(item1.getImg());
			t1.setText("￥" + item1.getPrice());

			title1.setText(item1.getTitle());

			p1.setText("积分：" + item1.getPoint());
			liLeft.setTag(item1);
			// In modes 2, 3 and 4 the box shows whether the item's id is already in prefsAll; in
			// every other mode it is shown checked.
			if (activity.from == 2
					|| activity.from == 3
					|| activity.from == 4) {
				if (activity.prefsAll.containsKey(item1.getId())) {
					leftCheckBox.setChecked(true);
				} else {
					leftCheckBox.setChecked(false);
				}
			} else
				leftCheckBox.setChecked(true);
			leftCheckBox.setTag(item1);
			// On the last row of an odd count the right half has no item: with 5 items, row 2
			// gives 2*2+1 = 5 == size. INVISIBLE keeps the half's space in the layout.
			if ((i * 2) + 1 == activity.goodsList.size()) {
				liRight.setVisibility(View.INVISIBLE);
			} else {
				liRight.setVisibility(View.VISIBLE);

				GoodsModelItem item2 = (GoodsModelItem) activity.goodsList.get((i * 2) + 1);
				if (item2.isStyle()) {
					wvRit.setRatio(1);
				} else {
					wvRit.setRatio(0.66F);
					if (item2.isIs_square()) {
						wvRit.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {
						wvRit.setScaleType(ImageView.ScaleType.CENTER_CROP);
					}
				}
				wvRit.setImageUrl(item2.getImg());
				t2.setText("￥" + item2.getPrice());

				title2.setText(item2.getTitle());

				p2.setText("积分：" + item2.getPoint());

				liRight.setTag(item2);
				if (activity.from == 2
						|| activity.from == 3
						|| activity.from == 4) {
					if (activity.prefsAll.containsKey(item2.getId())) {
						rightCheckBox.setChecked(true);
					} else {
						rightCheckBox.setChecked(false);
					}
				} else
					rightCheckBox.setChecked(true);
				rightCheckBox.setTag(item2);
			}
			// Listeners are created on each bind and read the item from the clicked view's tag, so
			// they need no position.
			liLeft.setOnClickListener(new GoodsLeftOpenListener(
					this));
			liRight.setOnClickListener(new GoodsRightOpenListener(
					this));
			leftCheckBox.setOnClickListener(new GoodsLeftCheckListener(this));
			rightCheckBox.setOnClickListener(new GoodsRightCheckListener(this));
			return view;
		}
	}
