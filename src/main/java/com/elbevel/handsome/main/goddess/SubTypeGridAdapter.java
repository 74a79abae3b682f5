/*
 * Fills ProductHouseActivity's sub-category grid from subTypeList, one photo and name per cell.
 * Each cell is tagged with its item so SubTypeItemClickListener can read it back on a click.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ProductSubTypeModelItem;

	class SubTypeGridAdapter extends BaseAdapter {
		final ProductHouseActivity activity;
		SubTypeGridAdapter(ProductHouseActivity activity2) {
			activity = activity2;
		}

		public int getCount() {
			return activity.subTypeList.size();
		}

		public Object getItem(int i) {
			return null;
		}

		public long getItemId(int i) {
			return 0;
		}

		public View getView(int i, View view, ViewGroup viewgroup) {
			ProductSubTypeModelItem secondPartModelItem = (ProductSubTypeModelItem) activity.subTypeList.get(i);
			if (null == view) {
				view = activity.getLayoutInflater()
						.inflate(R.layout.product_index_second_item, null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						-1, -1);
				// Cell size is set once, when a cell is first inflated. The width is 4/15 of the
				// screen less one density unit, e.g. 1080*4/15 - 3 = 285 px at density 3.
				params.width = (int) (AppConfig.screenWidth * 4 / 15 - AppConfig.density);
				// The height is a quarter of 80% of the screen height left after avatarSize, less
				// 46 dp: (1920-120)*0.8 = 1440, minus 138 is 1302, and /4 gives 325 px after the
				// cast.
				params.height = (int) (((AppConfig.screenHeight - AppConfig.avatarSize) * 0.8 - 46.0F * AppConfig.density) / 4.0);
				view.setLayoutParams(params);
			}

			view.setTag(secondPartModelItem);

			WebImageView image = (WebImageView) view
					.findViewById(R.id.iv_pro_second_item);
			TextView text = (TextView) view.findViewById(R.id.tv_pro_first_item);

			image.setImageUrl(secondPartModelItem.getPhoto());
			text.setText(secondPartModelItem.getName());
			return view;
		}
	}
