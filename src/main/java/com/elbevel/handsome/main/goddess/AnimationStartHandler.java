/*
 * Handles message code 1 by setting CallingActivity's animation to play once and switching
 * animView's background to another spread drawable; any other code does nothing.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

class AnimationStartHandler extends Handler{
    final CallingActivity activity;

    AnimationStartHandler(CallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.animation.setOneShot(true);
                activity.animView.setBackgroundResource(R.drawable.sound_spread_animation_02);
                break;
        }
    }
}
