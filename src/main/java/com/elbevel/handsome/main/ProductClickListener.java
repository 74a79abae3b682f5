/*
 * Opens the product page for a clicked goods image, taking the scene id from the view's tag set by
 * HomeNewListAdapter. A sex code of "0" opens ProductActivityNew, and any other code opens
 * MaleProductActivity with the goods item's uid.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.MaleHomeListModelItem;

class ProductClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ProductClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MaleHomeListModelItem m = (MaleHomeListModelItem) v.getTag();
        if (AppConfig.currentUser.getSex().equals("0")) {
            ProductActivityNew.startForScene(fragment.activity, m.getmSid(), "");
        } else {
            MaleProductActivity.startBySceneId(fragment.getActivity(), m.getmSid(), "", m.getmUid());
        }
    }
}
