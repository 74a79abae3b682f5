/*
 * On a click, opens the product screen for the goods item tagged on the second cell of a
 * collection row, passing its id.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class CollectionRowClickListener implements View.OnClickListener {
	final CollectionGridAdapter adapter;
	
	CollectionRowClickListener(CollectionGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem) v.getTag();
		ProductActivityNew.startForScene(adapter.activity, "", item.getId());
	}
}
