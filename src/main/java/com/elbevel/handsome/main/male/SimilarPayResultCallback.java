/*
 * Alibaba SDK trade callback for a purchase of one good from the similar activity. On failure, it
 * shows a toast for the query-order exception code and sends a user request with the session's
 * user id and nick when a logged-in session exists. On success, it joins the paid and failed order
 * ids into comma-separated strings. It reports them with the good's id and the activity's nsid.
 * Both requests reply to the activity's handler.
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
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.request.TbOrderCountRequestModel;
import com.elbevel.handsome.model.request.UserTbRequestModel;

class SimilarPayResultCallback implements TradeProcessCallback {

    final SimilarActivity activity;
    final GoodsModelItem item;

    SimilarPayResultCallback(SimilarActivity activity, GoodsModelItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(activity, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        }
        Session session = AlibabaSDK.getService(LoginService.class).getSession();
        // Without a session or a user nothing is sent; other failure codes skip only the toast.
        if (session != null && session.getUser() != null) {
            RequestExecutor.execute(new UserTbRequestModel(session.getUserId(), session.getUser().nick), 1, activity.handler);
        }
    }

    @Override
    public void onPaySuccess(TradeResult payResult) {
        String noteStr = "";
        // The first id is appended alone and later ones follow a comma, so orders 11 and 22 give
        // "11,22". No orders leave an empty string.
        for (long item : payResult.paySuccessOrders) {
            if (TextUtils.isEmpty(noteStr)) {
                noteStr += item;
            } else {
                noteStr += "," + item;
            }
        }
        String noteStrF = "";
        // Failed order ids are joined the same way into a separate string.
        for (long item : payResult.payFailedOrders) {
            if (TextUtils.isEmpty(noteStrF)) {
                noteStrF += item;
            } else {
                noteStrF += "," + item;
            }
        }
        RequestExecutor.execute(new TbOrderCountRequestModel(item.getId(), noteStr, noteStrF, activity.nsid, "6", ""), 1, activity.handler);
    }

}
