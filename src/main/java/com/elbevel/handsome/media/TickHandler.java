/*
 * Delivers PeriodicTimer ticks: message 2, posted by TickTask, calls the timer's listener, so
 * setListener must run before start or the first tick hits a null listener. Other message codes
 * are ignored.
 */
package com.elbevel.handsome.media;

import android.os.Handler;
import android.os.Message;

class TickHandler extends Handler {

    final PeriodicTimer timer;

    TickHandler(PeriodicTimer timer) {

        super();
        this.timer = timer;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            default:
                break;

            case 2:
                timer.listener.onTimeout();
                break;
        }
        super.handleMessage(msg);
    }
}
