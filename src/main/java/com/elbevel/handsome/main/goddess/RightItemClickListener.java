/*
 * Opens the product page for the right goods of a room row, reading the goods item that
 * GoodsRowAdapter placed in the layout's tag.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class RightItemClickListener implements View.OnClickListener {

	final GoodsRowAdapter adapter;
	
	RightItemClickListener(GoodsRowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem) v.getTag();

		ProductActivityNew.startForScene(adapter.activity, "", item.getId());
	}
}
