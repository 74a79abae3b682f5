/*
 * Forwards a click to ChatActivity.handleMessageAction, using the EMMessage kept as the clicked
 * view's tag. The adapter's activity must be that activity.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class ChatMessageTagClickListener4 implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatMessageTagClickListener4(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) this.adapter.activity).handleMessageAction((EMMessage) v.getTag());
    }
}
