// Stand-in for the Alibaba (Taobao) SDK class ItemService, a billing service: showing a Taobao item
// for purchase never ends in a payment, so every trade answers unpaid through the callback's
// onFailure (user cancelled), on the main thread.
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

public class ItemService {
    public void showTaokeItemDetailByOpenItemId(Activity activity, final TradeProcessCallback callback,
            TaeWebViewUiSettings settings, String openItemId, int itemType, Map<String, String> exParams,
            TaokeParams taokeParams) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onFailure(ResultCode.USER_CANCEL.code, ResultCode.USER_CANCEL.message);
            }
        });
    }
}
