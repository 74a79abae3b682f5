package com.elbevel.handsome;

import android.os.Looper;

import com.elbevel.handsome.model.CommonModelItem;

class FastDelayedAdRunnable implements Runnable {
    final HsLoadingActivity base;
    final CommonModelItem item;

    FastDelayedAdRunnable(HsLoadingActivity base, CommonModelItem item) {
        this.base = base;
        this.item = item;
    }

    @Override
    public void run() {

        try {
            // This delay is 2 seconds and is used when there is no point dialog. An interrupt
            // shortens it silently.
            Thread.sleep(2000);
        } catch (InterruptedException exception) {
        }

        // A Looper is prepared so the dialog can be shown from this worker thread. loop() then
        // blocks the thread.
        Looper.prepare();
        ((HsBaseActivity) base.activity).showAdDialog(item.getAdModelItem());


        Looper.loop();
    }
}
