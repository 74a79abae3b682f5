/*
 * On message code 1, makes the product screen's voice animation play once and swaps the voice
 * icon's background drawable; other codes are ignored.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;
import com.elbevel.handsome.R;

class ProductHintHandler extends Handler {
    final ProductActivityNew activity;

    ProductHintHandler(ProductActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.voiceAnimation.setOneShot(true);
            activity.voiceIcon.setBackgroundResource(R.drawable.res_7f020004);
        }
    }
}
