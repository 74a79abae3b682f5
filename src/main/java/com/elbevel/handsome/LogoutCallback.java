package com.elbevel.handsome;

import com.easemob.EMCallBack;

/**
 * Wraps a caller's logout callback. It forwards errors and progress unchanged; on success it
 * clears the helper's user cache and the model cache before notifying the caller, so the caller
 * already sees the cleared state. A null callback is allowed and simply skipped.
 */
class LogoutCallback implements EMCallBack {

    LogoutCallback(HsHxSdkHelper outer, EMCallBack callback) {
        this.outer = outer;
        this.callback = callback;
    }

    final HsHxSdkHelper outer;
    final EMCallBack callback;

    @Override
    public void onError(int arg0, String arg1) {
        if (callback != null) {
            callback.onError(arg0, arg1);
        }
    }

    @Override
    public void onProgress(int arg0, String arg1) {
        if (callback != null) {
            callback.onProgress(arg0, arg1);
        }
    }

    @Override
    public void onSuccess() {
        // Clearing happens before callback.onSuccess, so the caller sees no cached users.
        outer.setUserCache(null);
        outer.getHxModel().clearCache();
        if (callback != null) {
            callback.onSuccess();
        }

    }
}
