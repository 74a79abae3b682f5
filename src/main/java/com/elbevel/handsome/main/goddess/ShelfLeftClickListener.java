/*
 * Opens the product page for the left cell's item, read from the layout's tag, passing an empty
 * first argument and the item id.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class ShelfLeftClickListener implements View.OnClickListener{
	final MyShelfGoodsAdapter adapter;
	ShelfLeftClickListener(MyShelfGoodsAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		GoodsModelItem tag = (GoodsModelItem)v.getTag();
		ProductActivityNew.startForScene(adapter.activity, "", tag.getId());
	}

}
