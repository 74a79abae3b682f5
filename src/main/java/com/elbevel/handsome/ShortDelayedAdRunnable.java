/*
 * Shows the ad dialog for a common response item after a 2.5-second wait, which falls between the
 * 2 s and 3 s runnables. The wait runs on the thread that executes this runnable, and the dialog
 * call is posted to the main looper.
 */
package com.elbevel.handsome;

import android.os.Handler;
import android.os.Looper;

import com.elbevel.handsome.model.CommonModelItem;

class ShortDelayedAdRunnable implements Runnable {
    final HsBaseActivity activity;
    final CommonModelItem item;

    ShortDelayedAdRunnable(HsBaseActivity activity, CommonModelItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            // If the thread is interrupted, the wait simply ends early; the empty catch means the
            // dialog is still posted.
            Thread.sleep(2500);
        } catch (InterruptedException exception) {
        }
        // The dialog is shown on the main thread, so this worker thread ends afterwards.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // item.getAdModelItem() is read only when the dialog is shown, 2.5 s after
                // construction.
                activity.showAdDialog(item.getAdModelItem());
            }
        });
    }
}
