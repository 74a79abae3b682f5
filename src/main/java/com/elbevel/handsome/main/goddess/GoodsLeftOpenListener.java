/*
 * Opens the product screen for the goods item tagged on the clicked left half of a
 * GoodsGridAdapter row, passing an empty string and the item's id to
 * ProductActivityNew.startForScene.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

	class GoodsLeftOpenListener implements View.OnClickListener {
		final GoodsGridAdapter adapter;
		GoodsLeftOpenListener(GoodsGridAdapter goodsgridadapter)
		{
			adapter = goodsgridadapter;
		}

		public void onClick(View view) {
			GoodsModelItem goodsModelItem = (GoodsModelItem) view.getTag();
			ProductActivityNew.startForScene(adapter.activity, "",goodsModelItem.getId());
		}
	}
