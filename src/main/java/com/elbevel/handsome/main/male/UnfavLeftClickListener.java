/*
 * Starts removing the left item of a favourites row. It shows the loading view, stores the item's
 * list index (row * 2) in the fragment's pendingPosition and sends an UnFavRequestModel with that
 * item's id. FavoriteListFragment.onMessage removes the entry at pendingPosition when the reply
 * succeeds.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class UnfavLeftClickListener implements View.OnClickListener {

    final GoodsAdapter adapter;
    final int position;

    UnfavLeftClickListener(GoodsAdapter goodsAdapter, int rowPosition) {
        this.adapter = goodsAdapter;
        this.position = rowPosition;
    }

    @Override
    public void onClick(View clickedView) {
        this.adapter.fragment.showLoading();
        // Row 3 maps to index 6; pendingPosition is one shared field, so the last click made
        // before a reply decides which entry gets removed.
        this.adapter.fragment.pendingPosition = this.position * 2;
        RequestExecutor.execute(new UnFavRequestModel(
                ((RoomGoodsModelItem) this.adapter.fragment.goodsList
                        .get(this.adapter.fragment.pendingPosition)).getId(), "", ""),
                1, this.adapter.fragment.handler);
    }
}
