/*
 * Backs a fixed grid of nine cells for PublishNineActivity. Cells below goodsList's size show that
 * item's image, and the cell right after the last item shows a plus drawable. Remaining cells get
 * no image set here. With 3 items, cells 0 to 2 show goods, cell 3 shows the plus, and cells 4 to
 * 8 stay as inflated or recycled.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

	class NineImageAdapter2 extends BaseAdapter {
		final PublishNineActivity activity;
		NineImageAdapter2(PublishNineActivity ninepublishactivity)
		{
			activity = ninepublishactivity;
		}

		public int getCount() {
			return 9;
		}

		public Object getItem(int i) {
			return activity.goodsList.get(i);
		}

		public long getItemId(int i) {
			return 0L;
		}

		public View getView(int i, View view, ViewGroup viewgroup) {
			if (view == null)
				view = activity.getLayoutInflater().inflate(
						R.layout.layout_goods_append_img, null);
			WebImageView image = (WebImageView) view
					.findViewById(R.id.iv_good_send_cover);

			if (i < activity.goodsList.size()) {
				GoodsModelItem item = activity.goodsList.get(i);
				image.setImageUrl(item.getImg());
			} else if (i == activity.goodsList.size()) {
				image.setImageResource(R.drawable.layout_circle_plus);
			}
			return view;
		}
	}
