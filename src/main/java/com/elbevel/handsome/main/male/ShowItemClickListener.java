/*
 * Opens ProductActivityNew for a goods item on click, reading the RoomGoodsModelItem that
 * MaleShowAdapter tagged on the clicked layout and passing an empty first argument and the item
 * id.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.RoomGoodsModelItem;

class ShowItemClickListener implements View.OnClickListener {

    final MaleShowAdapter adapter;

    ShowItemClickListener(MaleShowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View clickedView) {
        RoomGoodsModelItem goodsItem = (RoomGoodsModelItem) clickedView
                .getTag();
        ProductActivityNew.startForScene(this.adapter.activity, "", goodsItem.getId());
    }
}
