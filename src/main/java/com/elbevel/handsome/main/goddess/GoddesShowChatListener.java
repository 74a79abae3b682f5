/*
 * Runs when the chat dialog is confirmed. It sends a follow request for the shown user, opens a
 * chat whose id comes from a hash of the user id, and reports an analytics event with the user's
 * uid.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.FollowNewRequestModel;

import java.util.HashMap;

class GoddesShowChatListener implements DialogInterface.OnClickListener {
	final GoddesShowActivity activity;
	
	GoddesShowChatListener(GoddesShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		FollowNewRequestModel model = new FollowNewRequestModel(activity.userId, AppConfig.userToken);
		RequestExecutor.execute(model, 1, activity.handler);
		HashUtil hashUtil = new HashUtil();
		// The chat id is the lowercased hash from index 8 up to index 24. A 32-character hash
		// gives characters 8 to 23, which is 16 characters. A 20-character hash is cut at its
		// length, giving characters 8 to 19.
		String hashText = hashUtil.hash(activity.userId).toLowerCase();
		int endIndex = 24;
		if (hashText.length() <= endIndex) {
			endIndex = hashText.length();
		}
		// The shown item's nickname and avatar go to the chat screen along with the id, the user
		// id and the value 3.
		ChatActivity.startChat(activity, hashText.substring(8, endIndex), activity.userId, activity.showItem.getmNickName(), activity.showItem.getmAvatar(), 3);
		HashMap<String, String> para = new HashMap<String, String>();
		para.put("uid", activity.showItem.getUid());
		AnalyticsReporter.getInstance().onEvent(activity, "rank_chat_success", para);
	}
}
