// Stand-in for the Easemob demo library (applib) class HXSDKHelper: starts the IM SDK for the app,
// owns the settings model and the notifier, and turns the IM connection state into hooks that the
// app's subclass overrides.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

public abstract class HXSDKHelper {
    private static HXSDKHelper me;

    public Context appContext;
    public HXSDKModel hxModel;
    protected HXNotifier notifier;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context;
        hxModel = createModel();
        EMChat.getInstance().init(context);
        initHXOptions();
        initListener();
        return true;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    /** The IM user name that is logged in, or null. */
    public String getHXId() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    public void logout(EMCallBack callback) {
        EMChatManager.getInstance().logout(callback);
    }

    protected abstract HXSDKModel createModel();

    protected HXNotifier createNotifier() {
        return new HXNotifier();
    }

    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        return null;
    }

    protected void initHXOptions() {
        notifier = createNotifier();
        notifier.init(appContext);
        notifier.setNotificationInfoProvider(getNotificationListener());
    }

    protected void initListener() {
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            public void onConnected() {
                onConnectionConnected();
            }

            public void onDisconnected(int error) {
                if (error == EMChatManager.CONNECTION_CONFLICT) {
                    onConnectionConflict();
                } else {
                    onConnectionDisconnected(error);
                }
            }
        });
    }

    protected void onConnectionConflict() {
    }

    /** Called if the server removed the account; the stand-in server never does. */
    protected void onCurrentAccountRemoved() {
    }

    protected void onConnectionConnected() {
    }

    protected void onConnectionDisconnected(int error) {
    }
}
