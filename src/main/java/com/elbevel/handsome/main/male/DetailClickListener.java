/*
 * Opens GoodInfoActivity on a click, passing a detail URL built from the gid of the activity's
 * current item; when currentItem is null the click does nothing.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.web.GoodInfoActivity;

public class DetailClickListener implements View.OnClickListener {

    final MaleProductActivity activity;

    public DetailClickListener(MaleProductActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public void onClick(View clickedView) {
        if (this.activity.currentItem != null) {
            GoodInfoActivity.start(this.activity, "http://api.shop.example/show/ad/detail?gid="
                            + this.activity.currentItem.getmGid()
            );
        }
    }
}
