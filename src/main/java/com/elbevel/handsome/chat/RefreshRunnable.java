/*
 * When run, refreshes the chat activity's message adapter and, if the activity has flagged a new
 * message, shows its profile hint button.
 */
package com.elbevel.handsome.chat;

import android.view.View;

class RefreshRunnable implements Runnable {
    final ChatActivity activity;

    RefreshRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.messageAdapter.refresh();
        if (this.activity.hasNewMessage) {
            this.activity.profileHintButton.setVisibility(View.VISIBLE);
        }
    }
}
