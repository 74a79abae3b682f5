/*
 * Opens the product page for the tagged goods item, passing an empty string and its id to
 * ProductActivityNew.startForScene. It is attached to the left half of a search result row.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class SearchResultGoodsItemClickListener implements View.OnClickListener{
    final SearchResultGoodsAdapter adapter;
    SearchResultGoodsItemClickListener(SearchResultGoodsAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        ProductActivityNew.startForScene(adapter.activity, "", item.getId());
    }
}
