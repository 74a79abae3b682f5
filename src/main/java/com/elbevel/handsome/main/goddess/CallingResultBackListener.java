/*
 * Sends a click to the result activity's onBackPressed, so it behaves like the system back key.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class CallingResultBackListener implements View.OnClickListener {
    final CallingResultActivity activity;

    CallingResultBackListener(CallingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
