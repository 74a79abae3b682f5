/*
 * Timer task that moves each tick onto the UI thread by posting a ProgressPollRunnable. The shared
 * timer lets that runnable stop the polling once the message succeeds or fails.
 */
package com.elbevel.handsome.chat;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressPollTask extends TimerTask {
    final ChatAdapter adapter;
    final MessageViewHolder holder;
    final EMMessage message;
    final Timer timer;

    ProgressPollTask(ChatAdapter adapter, MessageViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new ProgressPollRunnable(this));
    }
}
