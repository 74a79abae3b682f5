/*
 * Wraps Android's CountDownTimer so each tick and the finish go to an optional CountdownListener.
 * On finish it also clears the shared MainApplication.isCountingDown flag, and it does so even
 * when no listener is set.
 */
package com.elbevel.handsome.media;

import android.os.CountDownTimer;

import com.elbevel.handsome.MainApplication;

public class VoiceCountdownTimer extends CountDownTimer {

    private CountdownListener listener;

    public VoiceCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
        MainApplication.isCountingDown = false;
    }

    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }
}
