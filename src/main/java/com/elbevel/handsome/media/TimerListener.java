/*
 * Called by TickHandler each time PeriodicTimer's period elapses.
 */
package com.elbevel.handsome.media;

public interface TimerListener {
    public void onTimeout();
}
