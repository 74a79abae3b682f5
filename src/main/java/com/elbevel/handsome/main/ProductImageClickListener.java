/*
 * Opens the detail web page for the product currently shown, passing its gid as a query parameter
 * to GoodInfoActivity.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.web.GoodInfoActivity;

public class ProductImageClickListener implements View.OnClickListener {
    final ProductActivityNew activity;

    public ProductImageClickListener(ProductActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before currentItem is set do nothing.
        if (activity.currentItem != null) {
            GoodInfoActivity.start(activity, "http://api.shop.example/show/ad/detail?gid=" + activity.currentItem.getmGid());
        }
    }
}
