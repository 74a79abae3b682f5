/*
 * Each Timer run posts a fresh message with what set to 2 to PeriodicTimer's handler, moving the
 * tick from the Timer thread onto the handler's thread.
 */
package com.elbevel.handsome.media;

import android.os.Message;

import java.util.TimerTask;

class TickTask extends TimerTask {

    final PeriodicTimer timer;

    TickTask(PeriodicTimer timer) {
        super();
        this.timer = timer;
    }

    public void run() {

        Message msg = new Message();
        msg.what = 2;
        timer.handler.sendMessage(msg);
    }
}
