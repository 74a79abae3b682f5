/*
 * Opens the product screen for the push goods item tagged on the clicked right half of a
 * PushGoodsGridAdapter row, giving ProductActivityNew.startForScene an empty string and that
 * item's id.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

	class PushGoodsRightOpenListener implements View.OnClickListener {
		final PushGoodsGridAdapter adapter;
		PushGoodsRightOpenListener(PushGoodsGridAdapter pushgoodsgridadapter)
		{
			adapter = pushgoodsgridadapter;
		}

		public void onClick(View view) {
			PushGoodsModelItem pushGoodsModelItem = (PushGoodsModelItem) view.getTag();
			ProductActivityNew.startForScene(adapter.activity, "",pushGoodsModelItem.getId());
		}
	}
