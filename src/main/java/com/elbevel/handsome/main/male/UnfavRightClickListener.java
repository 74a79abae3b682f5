/*
 * Starts removing the right item of a favourites row. It shows the loading view and stores the
 * index row * 2 + 1 in the fragment's pendingPosition. When that index passes the size check, it
 * sends an UnFavRequestModel with the item's id, and the fragment removes the entry at
 * pendingPosition once the reply succeeds.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class UnfavRightClickListener implements View.OnClickListener {

    final GoodsAdapter adapter;
    final int position;

    UnfavRightClickListener(GoodsAdapter goodsAdapter, int rowPosition) {
        this.adapter = goodsAdapter;
        this.position = rowPosition;
    }

    @Override
    public void onClick(View clickedView) {
        this.adapter.fragment.showLoading();
        // Row 2 maps to index 5, the right item of that row; the shared pendingPosition is
        // overwritten by whichever remove button was clicked last.
        this.adapter.fragment.pendingPosition = 1 + this.position * 2;
        if (this.adapter.fragment.pendingPosition <= this.adapter.fragment.goodsList
                .size())
            RequestExecutor.execute(
                    new UnFavRequestModel(((RoomGoodsModelItem) this.adapter.fragment.goodsList
                            .get(this.adapter.fragment.pendingPosition)).getId(),
                            "", ""), 1, this.adapter.fragment.handler);
    }
}
