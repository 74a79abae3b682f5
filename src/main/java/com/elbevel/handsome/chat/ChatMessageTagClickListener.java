/*
 * Passes the EMMessage stored in the clicked view's tag to the chat screen's handleMessageAction.
 * The adapter's activity must be a ChatActivity.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class ChatMessageTagClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatMessageTagClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) this.adapter.activity).handleMessageAction((EMMessage) v.getTag());
    }
}
