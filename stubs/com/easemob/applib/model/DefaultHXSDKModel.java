// Stand-in for the Easemob demo library (applib) class DefaultHXSDKModel: the default settings (the
// speaker plays voice messages, no chats are muted, a chat room owner may leave).
package com.easemob.applib.model;

import android.content.Context;

import java.util.List;

public class DefaultHXSDKModel extends HXSDKModel {
    protected Context context;

    public DefaultHXSDKModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean getSettingMsgSpeaker() {
        return true;
    }

    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    /** null: the app's default process. */
    @Override
    public String getAppProcessName() {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /** Chats (by peer) whose messages raise no notification; null: none. */
    public List<String> getDisabledGroups() {
        return null;
    }

    /** Group chats whose messages raise no notification; null: none. */
    public List<String> getDisabledIds() {
        return null;
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        return true;
    }
}
