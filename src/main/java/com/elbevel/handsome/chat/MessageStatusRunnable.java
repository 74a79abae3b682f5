/*
 * Updates a message row on the UI thread after its status changes. Video rows lose their
 * percentage text, and a FAIL status shows a toast that joins the send-fail and connection-failure
 * strings.
 */
package com.elbevel.handsome.chat;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.elbevel.handsome.R;

class MessageStatusRunnable implements Runnable {
    final ChatAdapter adapter;
    final EMMessage message;
    final MessageViewHolder holder;

    MessageStatusRunnable(ChatAdapter adapter, EMMessage message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this.message.getType() == EMMessage.Type.VIDEO) {
            this.holder.progressText.setVisibility(View.GONE);
        }
        EMLog.d("msg", "message status : " + this.message.status);
        if (this.message.status == EMMessage.Status.FAIL) {
            Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
        }
        // The redraw runs for every status, so rows that succeeded or are still in progress also
        // show their new state.
        this.adapter.notifyDataSetChanged();
    }
}
