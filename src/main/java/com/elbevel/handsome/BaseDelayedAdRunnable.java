/*
 * Shows the ad dialog for a common response item after a 3-second wait. The wait runs on the
 * thread that executes this runnable, and the dialog call is posted to the main looper.
 * base.activity must be an HsBaseActivity for the cast to succeed.
 */
package com.elbevel.handsome;

import android.os.Handler;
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
            // If the thread is interrupted, the wait simply ends early; the empty catch means the
            // dialog is still posted.
            Thread.sleep(3000);
        } catch (InterruptedException exception) {
        }

        // The dialog is shown on the main thread, so this worker thread ends afterwards.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((HsBaseActivity) base.activity).showAdDialog(item.getAdModelItem());
            }
        });
    }
}
