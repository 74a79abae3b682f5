/*
 * Opens the product page for the right good of a shelf row, passing the item's sid first and an
 * empty second argument.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.ShelfGoodModelItem;

class ShelfSecondItemListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // position is the row index, so row 3 maps to dataList index 3*2+1 = 7; the list is read
        // at click time.
        ProductActivityNew.startForScene(adapter.shelfActivity, ((ShelfGoodModelItem)adapter.shelfActivity.dataList.get(position * 2 + 1)).getSid(), "");
    }

	    final ShelfGoodsAdapter adapter;
	    final int position;

	    ShelfSecondItemListener( ShelfGoodsAdapter hl,int i)
	    {
	        adapter=hl;
	        position=i;
	    }
}
