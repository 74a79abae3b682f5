/*
 * Reacts to the outcome of an Alibaba SDK trade started from MaleProductActivity. On failure it
 * may show a toast, and when a logged-in session with a user exists it sends that user's id and
 * nick through UserTbRequestModel. On success it joins the paid and failed order ids into
 * comma-separated strings and reports them once, through TbOrderCountRequestModel and a
 * "product_buy_success" analytics event tagged with the current item's gid and uid. Both paths
 * post replies to the activity's handler, and the success path needs activity.currentItem to be
 * set.
 */
package com.elbevel.handsome.main.male;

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

class PayResultCallback implements TradeProcessCallback {

    final MaleProductActivity activity;

    PayResultCallback(MaleProductActivity paramMaleProductActivity) {
        this.activity = paramMaleProductActivity;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        // The toast shows only for the order-query exception code, while the session lookup below
        // runs for every failure code; a duration of 0 is Toast.LENGTH_SHORT.
        if (paramInt == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code)
            Toast.makeText(this.activity, "确认交易订单失败", 0).show();
        Session localSession = AlibabaSDK
                .getService(LoginService.class).getSession();
        // Both the session and its user are checked, because the request needs the user id and the
        // nick.
        if ((localSession != null)
                && (localSession.getUser() != null))
            RequestExecutor.execute(new UserTbRequestModel(localSession
                    .getUserId(), localSession.getUser().nick), 1,
                    this.activity.handler);
    }

    @Override
    public void onPaySuccess(TradeResult paramTradeResult) {
        String str1 = "";
        String str2 = "";

        // Join the order ids into comma separated lists
        for (Long paySuccessOrder : paramTradeResult.paySuccessOrders) {
            // Example: paySuccessOrders 11 and 12 build str2 first as "11" and then as "11,12"; an
            // empty collection leaves str2 unchanged.
            long l1 = paySuccessOrder;
            if (TextUtils.isEmpty(str2)) {
                str2 = "" + l1;
            } else {
                str2 = str2 + "," + l1;
            }
        }

        for (Long payFailedOrder : paramTradeResult.payFailedOrders) {
            // Failed orders are joined the same way into str1; a single order 21 gives "21".
            long l2 = payFailedOrder;
            if (TextUtils.isEmpty(str1)) {
                str1 = "" + l2;
            } else {
                str1 = str1 + "," + l2;
            }
        }

        // Only one source is reported, checked in the order fid, sceneId, jid. When all three
        // are empty, nothing is sent or logged.
        if (!(TextUtils.isEmpty(this.activity.fid))) {
            // The success list is passed before the failed list, and the from code "5" is sent
            // both here and in the analytics map, with fid as the source id.
            RequestExecutor.execute(new TbOrderCountRequestModel(
                    this.activity.currentItem.getmGid(), str2, str1,
                    this.activity.currentItem.getmUid(), "5",
                    this.activity.fid), 1, this.activity.handler);
            // The analytics map repeats the request's gid, from code and uid, and adds the source
            // id under a key that differs per branch: fid, sid or jid.
            HashMap<String, String> localHashMap3 = new HashMap<>();
            localHashMap3.put("gid", this.activity.currentItem.getmGid());
            localHashMap3.put("from", "5");
            localHashMap3.put("uid",
                    this.activity.currentItem.getmUid());
            localHashMap3.put("fid", this.activity.fid);
            AnalyticsReporter.getInstance().onEvent(this.activity,
                    "product_buy_success", localHashMap3);
        } else if (!(TextUtils.isEmpty(this.activity.sceneId))) {
            // Same request shape, with from code "1" and the scene id as the source.
            RequestExecutor.execute(new TbOrderCountRequestModel(
                    this.activity.currentItem.getmGid(), str2, str1,
                    this.activity.currentItem.getmUid(), "1",
                    this.activity.sceneId), 1, this.activity.handler);
            HashMap<String, String> localHashMap2 = new HashMap<>();
            localHashMap2.put("gid", this.activity.currentItem.getmGid());
            localHashMap2.put("from", "1");
            localHashMap2.put("uid", this.activity.currentItem.getmUid());
            localHashMap2.put("sid", this.activity.sceneId);
            AnalyticsReporter.getInstance().onEvent(this.activity,
                    "product_buy_success", localHashMap2);
        } else if (!(TextUtils.isEmpty(this.activity.jid))) {
            // Same request shape again, with from code "7" and the jid as the source.
            RequestExecutor.execute(new TbOrderCountRequestModel(
                    this.activity.currentItem.getmGid(), str2, str1,
                    this.activity.currentItem.getmUid(), "7",
                    this.activity.jid), 1, this.activity.handler);
            HashMap<String, String> localHashMap1 = new HashMap<>();
            localHashMap1.put("gid", this.activity.currentItem.getmGid());
            localHashMap1.put("from", "7");
            localHashMap1.put("uid", this.activity.currentItem.getmUid());
            localHashMap1.put("jid", this.activity.jid);
            AnalyticsReporter.getInstance().onEvent(this.activity,
                    "product_buy_success", localHashMap1);
        }
    }
}
