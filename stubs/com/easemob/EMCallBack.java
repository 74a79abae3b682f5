// Stand-in for the Easemob IM SDK interface EMCallBack: the result of an asynchronous IM call.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
