package com.elbevel.handsome;

import android.os.Handler;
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

        // The dialog runs on the main thread's Looper, so this thread ends once it is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.showAdDialog(item.getAdModelItem());
            }
        });
    }
}
