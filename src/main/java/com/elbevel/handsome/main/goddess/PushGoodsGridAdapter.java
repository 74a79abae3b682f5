/*
 * Shows PushGoodsActivity's items two per row, item 2i on the left and 2i+1 on the right, with
 * image, price, title, like state and number. Each half is tagged with its item, so the push goods
 * open listeners can start the product screen for it.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

	class PushGoodsGridAdapter extends BaseAdapter {
		final PushGoodsActivity activity;
		PushGoodsGridAdapter(PushGoodsActivity pushgoodsactivity)
		{
			activity = pushgoodsactivity;
		}

		/**
		 * The row count is the item count halved and rounded up, e.g. 7 items give 3+1 = 4 rows.
		 */
		public int getCount() {
			if (activity.items.size() % 2 > 0) {
				return activity.items.size() / 2 + 1;
			}
			return activity.items.size() / 2;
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
						R.layout.push_goods_grid_item, null);
			WebImageView wvLeft = (WebImageView) view
					.findViewById(R.id.wv_left);
			WebImageView wvRit = (WebImageView) view.findViewById(R.id.wv_right);
			TextView t1 = (TextView) view.findViewById(R.id.tv_left_price);

			TextView t2 = (TextView) view.findViewById(R.id.tv_right_price);

			TextView title1 = (TextView) view.findViewById(R.id.tv_left_title);

			TextView title2 = (TextView) view.findViewById(R.id.tv_right_title);

			TextView p1 = (TextView) view.findViewById(R.id.tv_left_islike);

			TextView p2 = (TextView) view.findViewById(R.id.tv_right_islike);

			TextView num1 = (TextView) view.findViewById(R.id.tv_left_num);

			TextView num2 = (TextView) view.findViewById(R.id.tv_right_num);

			LinearLayout liRight = (LinearLayout) view
					.findViewById(R.id.li_right);
			LinearLayout liLeft = (LinearLayout) view.findViewById(R.id.li_left);

			PushGoodsModelItem item1 = (PushGoodsModelItem) activity.items
					.get(i * 2);

			wvLeft.setImageUrl(item1.getImg());
			t1.setText("￥" + item1.getPrice());

			title1.setText(item1.getTitle());

			// islike "1" shows 喜欢 in bg_blue, "0" shows 不喜欢 in bg_button, and any other value,
			// such as "2", shows 还没看 in text_simple. Every branch sets both text and color, so a
			// recycled cell never keeps the last item's color.
			if (item1.getIslike().equals("1")) {
				p1.setText("喜欢");
				p1.setTextColor(activity.getResources().getColor(
						R.color.bg_blue));
			} else if (item1.getIslike().equals("0")) {
				p1.setText("不喜欢");
				p1.setTextColor(activity.getResources().getColor(
						R.color.bg_button));
			} else {
				p1.setText("还没看");
				p1.setTextColor(activity.getResources().getColor(
						R.color.text_simple));
			}
			// The number follows a NO. prefix, e.g. num 12 reads NO.12.
			num1.setText("NO." + item1.getNum());
			liLeft.setTag(item1);
			// Only the last row of an odd count lacks a right item: with 7 items, row 3 gives
			// 3*2+1 = 7 == size, and the right half is hidden but keeps its space.
			if ((i * 2) + 1 == activity.items.size()) {
				liRight.setVisibility(View.INVISIBLE);
			} else {
				liRight.setVisibility(View.VISIBLE);

				PushGoodsModelItem item2 = (PushGoodsModelItem) activity.items
						.get((i * 2) + 1);
				wvRit.setImageUrl(item2.getImg());
				t2.setText("￥" + item2.getPrice());

				title2.setText(item2.getTitle());

				if (item2.getIslike().equals("1")) {
					p2.setText("喜欢");
					p2.setTextColor(activity.getResources().getColor(
							R.color.bg_blue));
				} else if (item2.getIslike().equals("0")) {
					p2.setText("不喜欢");
					p2.setTextColor(activity.getResources().getColor(
							R.color.bg_button));
				} else {
					p2.setText("还没看");
					p2.setTextColor(activity.getResources().getColor(
							R.color.text_simple));
				}
				num2.setText("NO." + item2.getNum());
				liRight.setTag(item2);
			}
			// Both halves get fresh listeners on every bind, and those listeners find their item
			// through the tags set above.
			liLeft.setOnClickListener(new PushGoodsLeftOpenListener(
					this));
			liRight.setOnClickListener(new PushGoodsRightOpenListener(
					this));
			return view;
		}
	}
