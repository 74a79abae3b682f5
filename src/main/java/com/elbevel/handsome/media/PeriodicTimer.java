/*
 * Fires TimerListener.onTimeout at a fixed period. TickTask runs on a daemon Timer thread and
 * posts message 2 to TickHandler, which calls the listener on the thread that built this object.
 */
package com.elbevel.handsome.media;

import android.os.Handler;

import java.util.Timer;

public class PeriodicTimer {
    private Timer timer;
    private TickTask task;
    Handler handler;
    TimerListener listener;

    public PeriodicTimer() {
        handler = new TickHandler(this);
        timer = new Timer(true); // true for a daemon timer
        task = new TickTask(this);
    }

    public void stop() {
        timer.cancel();
        task.cancel();
    }

    public void start(int second) {
        // The first tick is immediate and the period is second*1000 ms, so start(3) ticks every
        // 3000 ms. A value of 0 gives a zero period, which Timer rejects. A second start, or a
        // start after stop, throws because the task is already scheduled or the Timer is
        // cancelled.
        timer.schedule(task, 0, second * 1000);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }
}
