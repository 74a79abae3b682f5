// Stand-in for the Alibaba (Taobao) SDK interface TradeProcessCallback: the outcome of a trade.
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {
    void onFailure(int code, String message);

    void onPaySuccess(TradeResult result);
}
