/*
 * Chat-server login callback: errors and progress are only logged, and success hands off to
 * LoginSuccessRunnable on the activity's UI thread.
 */
package com.elbevel.handsome;

import android.util.Log;

import com.easemob.EMCallBack;

class LoginCallback implements EMCallBack {


    LoginCallback(HsBaseActivity activity) {
        this.activity = activity;
    }

    final HsBaseActivity activity;

    @Override
    public void onError(int code, String arg1) {

        Log.d("main", "登陆聊天服务器失败！");
    }


    @Override
    public void onProgress(int progress, String status) {

        Log.d("main", "status===" + status);
    }


    @Override
    public void onSuccess() {

        // runOnUiThread makes the post-login steps run on the activity's main thread.
        activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

}
