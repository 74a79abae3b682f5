/*
 * After a failed load, closes the progress dialog and shows the error image. The dialog must
 * exist, because it is used directly.
 */
package com.elbevel.handsome.chat;

class ImageLoadFailedRunnable implements Runnable {
    final BigImageLoader owner;

    ImageLoadFailedRunnable(BigImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.dismiss();
        this.owner.activity.imageView.setImageResource(this.owner.activity.errorResId);
    }
}
