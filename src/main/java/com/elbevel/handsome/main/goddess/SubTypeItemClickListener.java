/*
 * Switches ProductHouseActivity to the clicked sub-category. It reads the item from the cell's
 * tag, shows its name as the title, takes its tid as fid, clears the filtered flag and every
 * filter field, closes the popup and reloads.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.ProductSubTypeModelItem;

	//次分类单击事件监听器.
	class SubTypeItemClickListener implements AdapterView.OnItemClickListener {
		final ProductHouseActivity activity;
		SubTypeItemClickListener(ProductHouseActivity productmainactivity)
		{
			activity = productmainactivity;
		}

		public void onItemClick(AdapterView<?> adapterview, View view, int i, long tid) {
			ProductSubTypeModelItem item = (ProductSubTypeModelItem)view.getTag();
			activity.titleText.setText(item.getName());
			activity.filtered=false;
			activity.fid = item.getTid();
			activity.bid="";
			activity.kid="";
			activity.maxPrice="";
			activity.minPrice="";
			activity.height="";
			activity.weight="";
			activity.attrs="";
			activity.popupWindow.dismiss();
			// The refresh runs last so it sees the new fid and the cleared filters.
			activity.onRefresh();
		}
	}
