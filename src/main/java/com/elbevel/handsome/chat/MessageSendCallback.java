package com.elbevel.handsome.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/** Send callback of text, voice and file messages: the row shows the outcome on the UI thread. */
class MessageSendCallback implements EMCallBack {
    final ChatAdapter adapter;
    final EMMessage message;
    final MessageViewHolder holder;

    MessageSendCallback(ChatAdapter adapter, EMMessage message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new MessageStatusRunnable(adapter, message, holder));
    }

    @Override
    public void onError(int code, String error) {
        adapter.activity.runOnUiThread(new MessageStatusRunnable(adapter, message, holder));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
