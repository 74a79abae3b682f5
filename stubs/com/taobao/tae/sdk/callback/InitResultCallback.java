// Stand-in for the Taobao TAE SDK interface InitResultCallback: the outcome of AlibabaSDK.asyncInit.
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
