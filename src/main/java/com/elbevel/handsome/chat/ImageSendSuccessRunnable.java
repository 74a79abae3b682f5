/*
 * Hides the row's progress bar and percentage text once an image send succeeds, and leaves the
 * resend icon as it was.
 */
package com.elbevel.handsome.chat;

import android.view.View;

class ImageSendSuccessRunnable implements Runnable {
    final ImageSendCallback callback;

    ImageSendSuccessRunnable(ImageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.holder.progressBar.setVisibility(View.GONE);
        this.callback.holder.progressText.setVisibility(View.GONE);
    }
}
