/*
 * Handles the dialog button that opens a chat with the fixed account "31", deriving the chat id
 * from the hash of that id.
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.chat.ChatActivity;

class RankServiceChatDialogListener implements DialogInterface.OnClickListener {
    final RankListFragment fragment;

    RankServiceChatDialogListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The chat id is characters 8 to 24 of the lower-case hash of the user id
        String hashUserId = new HashUtil().hash("31").toLowerCase();
        String userId = hashUserId.substring(8, hashUserId.length() <= 24 ? hashUserId.length() : 24);
        // The name, the avatar link and the final argument 4 are constants here, whereas the
        // follow dialog passes the ranked user's details and 3.
        ChatActivity.startChat(fragment.activity,
                userId, "31", "小帅(客服大叔)",
                "http://images.example/fetch/20150716145234298100.jpg", 4);
    }
}
