/*
 * Sets the row's percentage text on the UI thread to the image upload progress; for example, 70
 * shows "70%".
 */
package com.elbevel.handsome.chat;

class UpdateImageProgressTextRunnable implements Runnable {
    final ImageSendProgressCallback callback;
    final int progress;

    UpdateImageProgressTextRunnable(ImageSendProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.callback.holder.progressText.setText(progress + "%");
    }
}
