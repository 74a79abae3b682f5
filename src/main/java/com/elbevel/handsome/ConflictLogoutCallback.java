package com.elbevel.handsome;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.config.AppConfig;

/**
 * After the IM account logged in elsewhere was logged out here: the stored login is dropped, the
 * screens close and the login screen opens, as for an expired session.
 */
class ConflictLogoutCallback implements EMCallBack {

    final HsHxSdkHelper outer;

    ConflictLogoutCallback(HsHxSdkHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        AppConfig.isLoggedIn = false;
        MainApplication app = MainApplication.instance;
        app.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit().putBoolean("isLogin", false).commit();
        app.finishNonMainActivities();
        app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
