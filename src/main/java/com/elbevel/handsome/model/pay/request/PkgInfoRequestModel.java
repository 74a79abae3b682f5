/*
 * Requests one red packet by sending the token and order id to /api/pay/pkg_info. Its data object
 * becomes a PkgInfoModelItem, which callers read through getItem.
 */
package com.elbevel.handsome.model.pay.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.pay.PkgInfoModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/** Reads one red packet by its order id. */
public class PkgInfoRequestModel extends BaseRequestModel {
    private String orderId;
    private PkgInfoModelItem item;

    /**
     * orderId is sent unchanged as "order_id".
     */
    public PkgInfoRequestModel(String orderId) {
        this.orderId = orderId;
    }

    public PkgInfoModelItem getItem() {
        return item;
    }

    @Override
    protected String getCategoryName() {
        return "/api/pay/pkg_info";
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
        params.put("order_id", orderId);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/pay/pkg_info";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // PkgInfoModelItem reads every key with optString, which does not throw, so no try block
        // is needed here. item stays null on error or missing data.
        if (!hasError() && getJSONObjectData(json) != null) {
            item = new PkgInfoModelItem(getJSONObjectData(json));
        }
    }
}
