// Stand-in for the Easemob IM SDK class EMChat: SDK start-up (the context the IM store lives in)
// and the auto-login setting.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    Context context;
    boolean autoLogin = true;

    public static EMChat getInstance() {
        return instance;
    }

    /** A new application (a new process) starts the IM afresh: logged out, no listeners. */
    public void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != this.context) {
            this.context = app;
            EMChatManager.getInstance().reset();
        }
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
