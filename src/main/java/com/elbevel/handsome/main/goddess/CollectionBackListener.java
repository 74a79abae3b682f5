/*
 * Sends a click to the collection activity's onBackPressed, so it behaves like the system back
 * key.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class CollectionBackListener implements View.OnClickListener {
    final CollectionActivity activity;

    CollectionBackListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
