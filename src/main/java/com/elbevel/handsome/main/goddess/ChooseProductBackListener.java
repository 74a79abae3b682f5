/*
 * Sends a click to the product picker activity's onBackPressed, so it behaves like the system back
 * key.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseProductBackListener implements View.OnClickListener {
    final ChooseProductActivity activity;

    ChooseProductBackListener(ChooseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
