package com.elbevel.handsome;

import android.os.Looper;

import com.elbevel.handsome.model.CommonModelItem;

class BaseDelayedAdRunnable implements Runnable {

    final HsLoadingActivity base;
    final CommonModelItem item;

    BaseDelayedAdRunnable(HsLoadingActivity base, CommonModelItem item) {
        this.base = base;
        this.item = item;
    }

    @Override
    public void run() {

        try {
            // This delay is 3 seconds and is used when a point dialog is also shown. An interrupt
            // shortens it silently.
            Thread.sleep(3000);
        } catch (InterruptedException exception) {
        }

        // The dialog is shown on this worker thread, so it needs a Looper first. loop() keeps the
        // thread running afterwards.
        Looper.prepare();

        ((HsBaseActivity) base.activity).showAdDialog(item.getAdModelItem());

        Looper.loop();
    }
}
