/*
 * Ends the collection screen with result code -1, which equals Activity.RESULT_OK, so the caller's
 * onActivityResult receives a success result.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class CollectionCloseListener implements View.OnClickListener {
    final CollectionActivity activity;

    CollectionCloseListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
