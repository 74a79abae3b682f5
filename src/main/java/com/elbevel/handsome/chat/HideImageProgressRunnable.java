/*
 * Runs on the UI thread after an upload succeeds. For image messages it hides the row's progress
 * bar and percentage text; for every message type it then tells the adapter to redraw the list.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class HideImageProgressRunnable implements Runnable {
    final ImageSendProgressCallback callback;

    HideImageProgressRunnable(ImageSendProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.message.getType() == EMMessage.Type.IMAGE) {
            this.callback.holder.progressBar.setVisibility(View.GONE);
            this.callback.holder.progressText.setVisibility(View.GONE);
        }
        this.callback.adapter.notifyDataSetChanged();
    }
}
