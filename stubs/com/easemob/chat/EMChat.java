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

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
