/*
 * Click handler that takes the EMMessage from the view's tag and hands it to the chat screen's
 * handleMessageAction, casting the activity to ChatActivity.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class ChatMessageTagClickListener2 implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatMessageTagClickListener2(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) this.adapter.activity).handleMessageAction((EMMessage) v.getTag());
    }
}
