package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.tools.CallBoyModelItem;

/**
 * Stores which item and image view the activity should animate. The fields must be set before
 * startVoicePlayback is called.
 */
class CallingResultAvatarClickListener implements View.OnClickListener {
    final ImageView avatarView;
    final CallingResultAdapter adapter;
    final CallBoyModelItem item;

    CallingResultAvatarClickListener(CallingResultAdapter adapter, CallBoyModelItem item, ImageView avatarView) {
        this.adapter = adapter;
        this.item = item;
        this.avatarView = avatarView;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.boyModel = this.item;
        this.adapter.activity.animView = this.avatarView;
        this.adapter.activity.startVoicePlayback();
    }
}
