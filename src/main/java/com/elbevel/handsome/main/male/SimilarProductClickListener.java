/*
 * Opens the product screen in scene mode for the room good tagged on the clicked view, passing an
 * empty first argument and the room's id.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.RoomGoodsModelItem;

class SimilarProductClickListener implements View.OnClickListener {

    final MaleShowAdapter holder;

    SimilarProductClickListener(MaleShowAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RoomGoodsModelItem room = (RoomGoodsModelItem) v.getTag();
        ProductActivityNew.startForScene(holder.activity, "", room.getId());
    }

}
