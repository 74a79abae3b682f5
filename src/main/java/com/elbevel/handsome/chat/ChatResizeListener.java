package com.elbevel.handsome.chat;

import com.elbevel.handsome.widget.OnRangeChangeListener;

/** When the keyboard opens or closes and the screen resizes, the newest message stays in view. */
class ChatResizeListener implements OnRangeChangeListener {
    final ChatActivity activity;

    ChatResizeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartIndexChanged(int index) {
        activity.getMessageList().setSelection(activity.getMessageList().getCount() - 1);
    }

    @Override
    public void onEndIndexChanged(int index) {
        activity.getMessageList().setSelection(activity.getMessageList().getCount() - 1);
    }
}
