/*
 * Handles the dialog button that starts a chat with the selected ranked user. It sends a follow
 * request for that uid with the current token, opens the chat with the derived chat id and the
 * user's name and avatar, and logs a "rank_chat_success" event.
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.FollowNewRequestModel;

import java.util.HashMap;

class RankFollowDialogListener implements DialogInterface.OnClickListener {
    final RankListFragment fragment;

    RankFollowDialogListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The follow request goes out before the chat opens; its result is delivered to the
        // screen's handler and is not waited for here.
        RequestExecutor.execute(new FollowNewRequestModel(fragment.selectedItem.getUid(), AppConfig.userToken),
                1, fragment.handler);
        // The chat id is characters 8 to 24 of the lower-case hash of the user id
        String hashUserId = new HashUtil().hash(fragment.selectedItem.getUid()).toLowerCase();
        // A 32-character hash yields characters 8 to 23. A hash shorter than 8 characters would
        // make substring throw.
        String userId = hashUserId.substring(8, hashUserId.length() <= 24 ? hashUserId.length() : 24);
        ChatActivity.startChat(fragment.activity, userId, fragment.selectedItem.getUid(), fragment.selectedItem.getNickname(), fragment.selectedItem.getAvatar(), 3);
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", fragment.selectedItem.getUid());
        AnalyticsReporter.getInstance().onEvent(fragment.activity, "rank_chat_success", map);
    }
}
