/*
 * Sends the tapped view's tagged EMMessage to handleMessageAction on the adapter's activity, which
 * has to be a ChatActivity for the cast to pass.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class ChatMessageTagClickListener3 implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatMessageTagClickListener3(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) this.adapter.activity).handleMessageAction((EMMessage) v.getTag());
    }
}
