package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

class OneMaleHintHandler extends Handler {
    final ProductOneMaleActivity activity;

    OneMaleHintHandler(ProductOneMaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is handled: the voice animation turns one-shot and the icon background
        // changes.
        if (msg.what == 1) {
            activity.voiceAnimation.setOneShot(true);
            activity.ivVoice.setBackgroundResource(2130837508);
        }
    }
}
