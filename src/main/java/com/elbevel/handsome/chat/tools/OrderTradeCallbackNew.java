/*
 * Reacts to a trade result for the current good by sending follow-up requests through
 * RequestExecutor to the activity's handler.
 */
package com.elbevel.handsome.chat.tools;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.TbOrderCountRequestModel;
import com.elbevel.handsome.model.request.UserTbRequestModel;

class OrderTradeCallbackNew implements TradeProcessCallback {
  final MaleChooseGoodActivityNew activity;

  OrderTradeCallbackNew(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onFailure(int errCode, String message) {
    // Only the query-order-result error code shows the toast; any failure code goes on to the
    // session check.
    if (errCode == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
      Toast.makeText(activity, "确认交易订单失败", Toast.LENGTH_SHORT).show();
    }
    LoginService sdk = AlibabaSDK.getService(LoginService.class);
    Session session = sdk.getSession();
    // With no session or no user, the method returns before any request. Otherwise the user id and
    // nick are sent.
    if (session == null || session.getUser() == null) return;
    RequestExecutor.execute(new UserTbRequestModel(session.getUserId(), session.getUser().nick), 1,
        activity.handler);
  }

  @Override
  public void onPaySuccess(TradeResult tradeResult) {
    String successIds = "";
    // The paid ids are joined with commas, so [7, 9] becomes "7,9". An empty string marks the
    // first id, which gets no comma, and no ids leaves "".
    for (long successId : tradeResult.paySuccessOrders) {
      if (TextUtils.isEmpty(successIds)) successIds += successId;
      else successIds += "," + successId;
    }
    String failIds = "";
    for (long failId : tradeResult.payFailedOrders) {
      if (TextUtils.isEmpty(failIds)) failIds += failId;
      else failIds += "," + failId;
    }
    // Sends the current item's id, both id lists (either may be ""), and activity.nsid in one
    // request.
    RequestExecutor.execute(new TbOrderCountRequestModel(activity.currentItem.getId(), successIds,
        failIds, activity.nsid, "2", ""), 1, activity.handler);
  }
}
