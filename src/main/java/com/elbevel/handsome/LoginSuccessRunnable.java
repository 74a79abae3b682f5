/*
 * Completes a successful chat login by sending the current user's nickname to the chat server and
 * loading all stored conversations. AppConfig.currentUser must be set before this runs.
 */
package com.elbevel.handsome;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.elbevel.handsome.config.AppConfig;

class LoginSuccessRunnable implements Runnable {
    final LoginCallback callBack;

    LoginSuccessRunnable(LoginCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().updateCurrentUserNick(AppConfig.currentUser.getNickname());

        EMChatManager.getInstance().loadAllConversations();

        Log.d("main", "登陆聊天服务器成功！");
    }
}
