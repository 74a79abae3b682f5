/*
 * Click handler that closes the large image screen at once with finish(), without going through
 * the activity's back-press handling.
 */
package com.elbevel.handsome.chat;

import android.view.View;

class BigImageFinishClickListener implements View.OnClickListener {
    final ShowBigImage activity;

    BigImageFinishClickListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
