/*
 * Smoothly scrolls the dialog's scroll view to the bottom edge of its action text, read at the
 * moment the runnable runs.
 */
package com.elbevel.handsome.main.male;

class StartCallScrollRunnable implements Runnable {

    final StartCallScrollListener listener;

    StartCallScrollRunnable(StartCallScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.scrollView.smoothScrollTo(0, listener.dialog.actionText.getBottom());
    }

}
