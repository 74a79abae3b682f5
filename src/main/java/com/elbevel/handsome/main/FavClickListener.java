/*
 * Toggles the favourite state of a home-list row's first goods item. It shows loading and records
 * the row on the fragment, then sends an unfavourite request if the item is already a favourite or
 * a favourite request otherwise. The reply goes to the fragment's handler with request code 1.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeNewListModelItem;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class FavClickListener implements View.OnClickListener {

    final HomeNewListAdapter adapter;
    final int position;

    FavClickListener(HomeNewListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {

        adapter.fragment.showLoading();
        // The row index is kept on the fragment rather than sent with the request, so a later
        // click overwrites it.
        adapter.fragment.favPosition = position;
        HomeNewListModelItem itemNew = (HomeNewListModelItem) adapter.fragment.newItems.get(adapter.fragment.favPosition);

        // Both unfavourite calls are identical. Only the favourite request differs: its fourth
        // argument is the goods item's getmUid() when the sex code is not "0", and an empty string
        // when it is.
        if (AppConfig.currentUser.getSex().equals("0")) {
            if (itemNew.getGoods_list().get(0).isFav()) {
                RequestExecutor.execute(new UnFavRequestModel(itemNew.getGoods_list().get(0).getGid(), "", ""), 1, adapter.fragment.handler);
            } else {
                RequestExecutor.execute(new FavRequestModel(itemNew.getGoods_list().get(0).getGid(), "", "", "", "", "1"), 1, adapter.fragment.handler);
            }
        } else {
            if (itemNew.getGoods_list().get(0).isFav()) {
                RequestExecutor.execute(new UnFavRequestModel(itemNew.getGoods_list().get(0).getGid(), "", ""), 1, adapter.fragment.handler);
            } else {
                RequestExecutor.execute(new FavRequestModel(itemNew.getGoods_list().get(0).getGid(), "", "", itemNew.getGoods_list().get(0).getmUid(), "", "1"), 1, adapter.fragment.handler);
            }
        }
    }
}
