/*
 * Scrolls the product pager to position sceneItems.size() * 1000, then clears the activity's
 * isCreated flag.
 */
package com.elbevel.handsome.main;

class PageResetAndUnlockRunnable implements Runnable {
    final ProductImageCallback callback;

    PageResetAndUnlockRunnable(ProductImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.viewPager.setCurrentItem(callback.activity.sceneItems.size() * 1000);
        callback.activity.isCreated = false;
    }
}
