/*
 * Upload callback that, for image messages only, posts each progress value to the UI thread as
 * percentage text. On success it posts a runnable that hides the progress views and redraws the
 * list. Errors are ignored here.
 */
package com.elbevel.handsome.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageSendProgressCallback implements EMCallBack {
    final ChatAdapter adapter;
    final EMMessage message;
    final MessageViewHolder holder;

    ImageSendProgressCallback(ChatAdapter adapter, EMMessage message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
        if (this.message.getType() == EMMessage.Type.IMAGE) {
            this.adapter.activity.runOnUiThread(new UpdateImageProgressTextRunnable(this, progress));
        }
    }

    @Override
    public void onSuccess() {
        this.adapter.activity.runOnUiThread(new HideImageProgressRunnable(this));
    }
}
