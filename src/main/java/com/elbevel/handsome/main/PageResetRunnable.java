/*
 * Scrolls the product pager to position sceneItems.size() * 1000, for example 3000 when there are
 * three scene items.
 */
package com.elbevel.handsome.main;

class PageResetRunnable implements Runnable {
    final ProductImageCallback callback;

    PageResetRunnable(ProductImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.viewPager.setCurrentItem(callback.activity.sceneItems.size() * 1000);
    }
}
