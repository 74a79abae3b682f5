/*
 * Opens MyFavActivity from the picker header's collection cell. The activity's requestCode becomes
 * the second argument: 1 stays 1, 2 becomes 4, 4 becomes 5, and any other value, 3 included,
 * becomes 2. The original requestCode is passed as the third argument.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseProductFavClickListener implements View.OnClickListener {
    final ChooseProductAdapter adapter;

    ChooseProductFavClickListener(ChooseProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.activity.requestCode == 1) {
            MyFavActivity.start(this.adapter.activity, 1, this.adapter.activity.requestCode);
        } else if (this.adapter.activity.requestCode == 2) {
            MyFavActivity.start(this.adapter.activity, 4, this.adapter.activity.requestCode);
        } else if (this.adapter.activity.requestCode == 4) {
            MyFavActivity.start(this.adapter.activity, 5, this.adapter.activity.requestCode);
        } else {
            MyFavActivity.start(this.adapter.activity, 2, this.adapter.activity.requestCode);
        }
    }
}
