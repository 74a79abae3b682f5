/*
 * Opens the product page for the goods item tagged on the tapped left cell. It passes an empty
 * first argument and the item id.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;

class FavGoodsFirstClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // FavGoodsGridAdapter sets this tag to the row's left item on every bind, so no row index
        // is needed.
        GoodsModelItem goodsmodelitem = (GoodsModelItem)view.getTag();
        ProductActivityNew.startForScene(adapter.favActivity, "", goodsmodelitem.getId());
    }

    final FavGoodsGridAdapter adapter;

    FavGoodsFirstClickListener( FavGoodsGridAdapter  a )
    {
       adapter=a;
    }
}
