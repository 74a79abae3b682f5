/*
 * Handles messages for MaleProductActivity; a message with what == 1 sets the voice animation to
 * play once and resets the voice icon background, and any other code is ignored.
 */
package com.elbevel.handsome.main.male;

import android.os.Handler;
import android.os.Message;
import com.elbevel.handsome.R;

class MaleProductHandler extends Handler {

    final MaleProductActivity activity;

    MaleProductHandler(MaleProductActivity maleProductActivity) {
        this.activity = maleProductActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.voiceAnimation.setOneShot(true);
            this.activity.voiceIcon.setBackgroundResource(R.drawable.res_7f020004);
        }
    }
}
