/*
 * Opens the goods detail for the left half of a favourites row, reading the RoomGoodsModelItem
 * tagged on the clicked view. A current user whose sex is "0" gets ProductActivityNew with an
 * empty first argument and the item id; any other value gets MaleProductActivity with the item id
 * and the item's uid.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.RoomGoodsModelItem;

class GoodsLeftClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;

    GoodsLeftClickListener(GoodsAdapter goodsAdapter) {
        this.adapter = goodsAdapter;
    }

    @Override
    public void onClick(View clickedView) {
        RoomGoodsModelItem goodsItem = (RoomGoodsModelItem) clickedView
                .getTag();
        if (AppConfig.currentUser.getSex().equals("0")) {
            ProductActivityNew.startForScene(this.adapter.fragment.activity,
                    "", goodsItem.getId());
        } else {
            MaleProductActivity.startBySceneId(this.adapter.fragment.activity,
                    "", goodsItem.getId(),
                    goodsItem.getUid());
        }
    }
}
