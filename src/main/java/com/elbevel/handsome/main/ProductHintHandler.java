package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

class ProductHintHandler extends Handler {
    final ProductActivityNew activity;

    ProductHintHandler(ProductActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is handled: the voice animation becomes one-shot and the icon background
        // is swapped.
        if (msg.what == 1) {
            activity.voiceAnimation.setOneShot(true);
            activity.voiceIcon.setBackgroundResource(2130837508);
        }
    }
}
