/*
 * Tells the conversation list adapter that its data changed; as a Runnable, it can be posted to
 * the UI thread.
 */
package com.elbevel.handsome.main;

class NotifyAdapterRunnable implements Runnable {

    final ConversationListFragment fragment;

    NotifyAdapterRunnable(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.chatAdapter.notifyDataSetChanged();
    }
}
