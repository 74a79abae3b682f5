/*
 * Sets the progress dialog message to the text followed directly by the percent. For example,
 * "Loading" and 40 give "Loading40%".
 */
package com.elbevel.handsome.chat;

class ImageLoadProgressRunnable implements Runnable {
    final BigImageLoader owner;
    final String text;
    final int percent;

    ImageLoadProgressRunnable(BigImageLoader owner, String text, int percent) {
        this.owner = owner;
        this.text = text;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.setMessage(this.text + this.percent + "%");
    }
}
