package com.elbevel.handsome;

import android.os.Looper;

import com.elbevel.handsome.model.CommonModelItem;

class DelayedAdRunnable implements Runnable {

    DelayedAdRunnable(HsBaseActivity activity, CommonModelItem item) {
        this.activity = activity;
        this.item = item;
    }

    final HsBaseActivity activity;
    final CommonModelItem item;

    @Override
    public void run() {

        try {
            // The ad waits 3 seconds. An interrupt ends the wait early and is swallowed, so the
            // dialog then appears sooner.
            Thread.sleep(3000);
        } catch (InterruptedException exception) {
        }

        // This thread needs a Looper before the dialog runs. Looper.loop() below then blocks until
        // the looper quits.
        Looper.prepare();

        activity.showAdDialog(item.getAdModelItem());

        Looper.loop();
    }
}
