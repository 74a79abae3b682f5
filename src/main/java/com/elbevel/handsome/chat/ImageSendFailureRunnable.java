/*
 * After a failed image send, replaces the row's progress bar and percentage with the resend icon.
 * It then shows a short toast that joins the send-fail and connection-failure strings.
 */
package com.elbevel.handsome.chat;

import android.view.View;
import android.widget.Toast;

import com.elbevel.handsome.R;

class ImageSendFailureRunnable implements Runnable {
    final ImageSendCallback callback;

    ImageSendFailureRunnable(ImageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.holder.progressBar.setVisibility(View.GONE);
        this.callback.holder.progressText.setVisibility(View.GONE);
        this.callback.holder.resendIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this.callback.adapter.activity, this.callback.adapter.activity.getString(R.string.send_fail) + this.callback.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
    }
}
