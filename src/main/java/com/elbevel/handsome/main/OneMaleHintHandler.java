/*
 * Reacts to messages on the single-item product screen's handler. A message whose what is 1 makes
 * the voice animation play once and swaps the voice icon's background drawable; other codes are
 * ignored.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;
import com.elbevel.handsome.R;

class OneMaleHintHandler extends Handler {
    final ProductOneMaleActivity activity;

    OneMaleHintHandler(ProductOneMaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.voiceAnimation.setOneShot(true);
            activity.ivVoice.setBackgroundResource(R.drawable.res_7f020004);
        }
    }
}
