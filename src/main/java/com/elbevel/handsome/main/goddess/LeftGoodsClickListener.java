/*
 * Opens the product page for the left goods in a selectable row. It passes an empty first argument
 * and the goods id read from the tapped layout's tag.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class LeftGoodsClickListener implements View.OnClickListener {

	final SelectableGoodsAdapter adapter;
	
	LeftGoodsClickListener(SelectableGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem)v.getTag();
		
		ProductActivityNew.startForScene(adapter.activity, "", item.getId());
	}
	
}
