/*
 * Shows the reported upload progress as percentage text on the UI thread; for example, 35 becomes
 * "35%".
 */
package com.elbevel.handsome.chat;

class ImageSendProgressRunnable implements Runnable {
    final ImageSendCallback callback;
    final int progress;

    ImageSendProgressRunnable(ImageSendCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.callback.holder.progressText.setText(this.progress + "%");
    }
}
