/*
 * Reports a sent packet by passing token and order id to /api/pay/pkg_send. Like the open request,
 * it keeps no parsed result of its own.
 */
package com.elbevel.handsome.model.pay.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/** Tells the server that the red packet of an order was sent in the chat. */
public class PkgSendSuccessRequestModel extends BaseRequestModel {
    private String orderId;

    public PkgSendSuccessRequestModel(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected String getCategoryName() {
        return "/api/pay/pkg_send";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        // The order id comes from the pkg_order answer, via its getter.
        params.put("order_id", orderId);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/pay/pkg_send";
    }

}
