/*
 * Opens a resend confirmation dialog for a message. It stores the row position in the static
 * ChatActivity.lastPosition and passes the message text, title, cancel flag and position as
 * extras.
 */
package com.elbevel.handsome.chat;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.elbevel.handsome.R;

class ResendClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final int position;
    final EMMessage message;

    ResendClickListener(ChatAdapter adapter, int position, EMMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // lastPosition is set before the type check, so it changes even when no dialog opens.
        ChatActivity.lastPosition = this.position;
        Intent intent = new Intent(this.adapter.activity, ReSendDialog.class);
        intent.putExtra("msg", this.adapter.activity.getString(R.string.confirm_resend));
        intent.putExtra("title", this.adapter.activity.getString(R.string.resend));
        intent.putExtra("cancel", true);
        intent.putExtra("position", this.position);
        // The request code tells the result handler the message type: 5 for text, 6 for voice, 7
        // for image. Any other type opens no dialog.
        if (this.message.getType() == EMMessage.Type.TXT) {
            this.adapter.activity.startActivityForResult(intent, 5);
        } else if (this.message.getType() == EMMessage.Type.VOICE) {
            this.adapter.activity.startActivityForResult(intent, 6);
        } else if (this.message.getType() == EMMessage.Type.IMAGE) {
            this.adapter.activity.startActivityForResult(intent, 7);
        }
    }
}
