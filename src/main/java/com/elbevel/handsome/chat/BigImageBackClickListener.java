/*
 * Click handler that sends a tap on the large image screen through the activity's normal back
 * handling, onBackPressed.
 */
package com.elbevel.handsome.chat;

import android.view.View;

class BigImageBackClickListener implements View.OnClickListener {
    final ShowBigImage activity;

    BigImageBackClickListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
