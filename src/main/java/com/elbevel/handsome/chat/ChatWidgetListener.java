/*
 * Receives start and end index changes from a range widget and takes no action on either.
 */
package com.elbevel.handsome.chat;

import com.elbevel.handsome.widget.OnRangeChangeListener;

class ChatWidgetListener implements OnRangeChangeListener {
    final ChatActivity activity;

    ChatWidgetListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartIndexChanged(int index) {
    }

    @Override
    public void onEndIndexChanged(int index) {
    }
}
