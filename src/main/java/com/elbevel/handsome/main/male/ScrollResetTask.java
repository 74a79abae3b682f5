/*
 * Scrolls the activity's scrollView to its current horizontal offset and to the negated vertical
 * offset it reads at run time.
 */
package com.elbevel.handsome.main.male;

class ScrollResetTask implements Runnable {
    final MaleShowActivity activity;

    ScrollResetTask(MaleShowActivity showActivity) {
        this.activity = showActivity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(this.activity.scrollView.getScrollX(),
                -this.activity.scrollView.getScrollY());
    }
}
