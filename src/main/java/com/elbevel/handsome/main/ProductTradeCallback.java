/*
 * Handles the trade flow's outcome for the product screen. On failure it may toast an
 * order-confirmation error, and if the login session has a user it sends the user's id and nick
 * through RequestExecutor to the activity's handler. On payment success it reports the paid and
 * failed order ids as comma-separated strings, together with goodsId, the current item's uid and
 * source "0". It then logs a purchase analytics event.
 */
package com.elbevel.handsome.main;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.TbOrderCountRequestModel;
import com.elbevel.handsome.model.request.UserTbRequestModel;

import java.util.HashMap;

class ProductTradeCallback implements TradeProcessCallback {
    final ProductActivityNew activity;

    ProductTradeCallback(ProductActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        // Only the order-query exception code shows a toast; the session request below runs for
        // every failure.
        if (i == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(activity, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        }
        LoginService loginService = AlibabaSDK
                .getService(LoginService.class);
        Session session = loginService.getSession();
        // With no session or no user, the request is skipped.
        if (session != null && session.getUser() != null) {
            RequestExecutor.execute(new UserTbRequestModel(session.getUserId(), session
                    .getUser().nick), 1,
                    activity.handler);
        }
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        String success = "";
        String failed = "";
        // Joins ids with no leading comma: 7 and 9 give "7,9", and no orders leave an empty
        // string.
        for (Long order : tradeResult.paySuccessOrders) {
            if (TextUtils.isEmpty(success)) {
                success += order;
            } else {
                success += ("," + order);
            }
        }
        for (Long order : tradeResult.payFailedOrders) {
            if (TextUtils.isEmpty(failed)) {
                failed += order;
            } else {
                failed += ("," + order);
            }
        }
        // currentItem must be non-null here, because its uid is read for both the request and the
        // event.
        RequestExecutor.execute(new TbOrderCountRequestModel(
                activity.goodsId, success, failed,
                activity.currentItem.getmUid(), "0", ""), 1, activity.handler);
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", activity.goodsId);
        map.put("from", "0");
        map.put("uid", activity.currentItem.getmUid());
        AnalyticsReporter.getInstance().onEvent(activity, "product_buy_success", map);
    }
}
