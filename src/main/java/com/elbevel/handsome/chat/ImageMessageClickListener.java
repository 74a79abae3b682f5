/*
 * Handles a tap on an image message, with the path chosen by whether the message has a "jid"
 * string attribute. Without one it opens the large image viewer, passing a file Uri when the local
 * file exists, or the body's secret and remote path otherwise. With one it launches the selection
 * screen for that jid.
 */
package com.elbevel.handsome.chat;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.SelectionActivity;

import java.io.File;

class ImageMessageClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final EMMessage message;
    final String localPath;
    final String remotePath;

    ImageMessageClickListener(ChatAdapter adapter, EMMessage message, String localPath, String remotePath) {
        this.adapter = adapter;
        this.message = message;
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    @Override
    public void onClick(View msgTagView) {
        Log.e("msg", "image view on click");
        boolean hasJid = true;
        String jid = "";
        // An EaseMobException here means the attribute is absent, which selects the image viewer
        // path.
        try {
            jid = this.message.getStringAttribute("jid");
        } catch (EaseMobException e) {
            hasJid = false;
        }
        if (!hasJid) {
            Intent intent = new Intent(this.adapter.activity, ShowBigImage.class);
            File file = new File(this.localPath);
            if (file.exists()) {
                intent.putExtra("uri", Uri.fromFile(file));
                Log.e("msg", "here need to check why download everytime");
            } else {
                intent.putExtra("secret", ((ImageMessageBody) this.message.getBody()).getSecret());
                intent.putExtra("remotepath", this.remotePath);
            }
            // Read acks go only to received, unacked messages outside group chats and chat rooms.
            // isAcked is set only when the ack call does not throw, so a failed ack is tried again
            // on a later tap.
            if (this.message != null && this.message.direct == EMMessage.Direct.RECEIVE && !this.message.isAcked && this.message.getChatType() != EMMessage.ChatType.GroupChat && this.message.getChatType() != EMMessage.ChatType.ChatRoom) {
                try {
                    EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
                    this.message.isAcked = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            this.adapter.activity.startActivity(intent);
            return;
        }
        // The second uid passed is the current user's own when sex is "0", and otherwise the chat
        // partner's uid from targetInfo.
        if (AppConfig.currentUser.getSex().equals("0")) {
            SelectionActivity.launch(this.adapter.activity, jid, AppConfig.currentUser.getUid());
        } else {
            SelectionActivity.launch(this.adapter.activity, jid, ((ChatActivity) this.adapter.activity).targetInfo.optString("uid"));
        }
    }
}
