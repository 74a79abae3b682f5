/*
 * When run, calls requestRefresh on the chat activity's message adapter.
 */
package com.elbevel.handsome.chat;

class PostRunnable implements Runnable {
    final ChatActivity activity;

    PostRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.messageAdapter.requestRefresh();
    }
}
