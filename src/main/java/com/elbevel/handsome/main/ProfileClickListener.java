/*
 * Opens GoddesShowActivity for the uid of the row item captured when HomeNewListAdapter bound the
 * row, so a click on the intro area shows that uid's page.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.HomeNewListModelItem;

class ProfileClickListener implements View.OnClickListener {
    final HomeNewListAdapter adapter;
    final HomeNewListModelItem item;

    ProfileClickListener(HomeNewListAdapter adapter, HomeNewListModelItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        GoddesShowActivity.start(adapter.fragment.getActivity(), item.getUid());
    }
}
