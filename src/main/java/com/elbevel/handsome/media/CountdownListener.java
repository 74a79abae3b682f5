/*
 * Callbacks that VoiceCountdownTimer forwards: each tick with the remaining milliseconds, then the
 * finish.
 */
package com.elbevel.handsome.media;

public interface CountdownListener {
    public void onFinish();

    public void onTick(long millisUntilFinished);
}
