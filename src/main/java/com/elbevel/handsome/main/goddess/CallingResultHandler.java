/*
 * Handles messages for the result activity. Only a what of 1 acts: it marks the activity's
 * animation one-shot and gives animView a fixed background resource. Any other what is ignored.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Handler;
import android.os.Message;
import com.elbevel.handsome.R;

class CallingResultHandler extends Handler {
    final CallingResultActivity activity;

    CallingResultHandler(CallingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.animation.setOneShot(true);
            this.activity.animView.setBackgroundResource(R.drawable.res_7f020004);
        }
    }
}
