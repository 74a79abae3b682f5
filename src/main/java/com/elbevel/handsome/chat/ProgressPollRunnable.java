/*
 * Runs on the UI thread at each poll tick and shows the message's current progress as a
 * percentage. On SUCCESS it hides the progress views; on FAIL it also shows the resend icon and a
 * toast. Both cases cancel the timer.
 */
package com.elbevel.handsome.chat;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.elbevel.handsome.R;

class ProgressPollRunnable implements Runnable {
    final ProgressPollTask task;

    ProgressPollRunnable(ProgressPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.progressBar.setVisibility(View.VISIBLE);
        this.task.holder.progressText.setVisibility(View.VISIBLE);
        this.task.holder.progressText.setText(this.task.message.progress + "%");
        // Any other status, such as INPROGRESS, leaves the views visible and the timer running, so
        // the next tick shows the new percentage.
        if (this.task.message.status == EMMessage.Status.SUCCESS) {
            this.task.holder.progressBar.setVisibility(View.GONE);
            this.task.holder.progressText.setVisibility(View.GONE);
            this.task.timer.cancel();
        } else if (this.task.message.status == EMMessage.Status.FAIL) {
            this.task.holder.progressBar.setVisibility(View.GONE);
            this.task.holder.progressText.setVisibility(View.GONE);
            this.task.holder.resendIcon.setVisibility(View.VISIBLE);
            Toast.makeText(this.task.adapter.activity, this.task.adapter.activity.getString(R.string.send_fail) + this.task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
            this.task.timer.cancel();
        }
    }
}
