/*
 * Moves image upload events onto the UI thread. Progress updates the row's percentage text, and
 * success hides the progress views. An error hides them too, shows the resend icon and shows a
 * toast.
 */
package com.elbevel.handsome.chat;

import android.util.Log;

import com.easemob.EMCallBack;

class ImageSendCallback implements EMCallBack {
    final ChatAdapter adapter;
    final MessageViewHolder holder;

    ImageSendCallback(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError(int error, String msg) {
        this.adapter.activity.runOnUiThread(new ImageSendFailureRunnable(this));
    }

    @Override
    public void onProgress(final int progress, String status) {
        this.adapter.activity.runOnUiThread(new ImageSendProgressRunnable(this, progress));
    }

    @Override
    public void onSuccess() {
        Log.d("msg", "send image message successfully");
        this.adapter.activity.runOnUiThread(new ImageSendSuccessRunnable(this));
    }
}
