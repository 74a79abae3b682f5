/*
 * Opens the product screen for the push goods item tagged on the clicked left half of a
 * PushGoodsGridAdapter row, passing an empty string and the item's id to
 * ProductActivityNew.startForScene.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

	class PushGoodsLeftOpenListener implements View.OnClickListener {
		final PushGoodsGridAdapter adapter;
		PushGoodsLeftOpenListener(PushGoodsGridAdapter pushgoodsgridadapter)
		{
			adapter = pushgoodsgridadapter;
		}

		public void onClick(View view) {
			PushGoodsModelItem pushGoodsModelItem = (PushGoodsModelItem) view.getTag();
			ProductActivityNew.startForScene(adapter.activity, "",pushGoodsModelItem.getId());
		}
	}
