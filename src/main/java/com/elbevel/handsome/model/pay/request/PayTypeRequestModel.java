/*
 * Requests /api/pay/pay_type with the current user's token. When the answer has no error and
 * carries a data object, it is parsed into a PayTypeModelItem that callers read through getItem.
 */
package com.elbevel.handsome.model.pay.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.pay.PayTypeModelItem;
import org.json.JSONException;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/** Reads the current user's red-packet balance. */
public class PayTypeRequestModel extends BaseRequestModel {
    private PayTypeModelItem item;

    public PayTypeModelItem getItem() {
        return item;
    }

    @Override
    protected String getCategoryName() {
        return "/api/pay/pay_type";
    }

    @Override
    protected int getHttpMethod() {
        // 0 matches the other pay read requests here; only the order request uses 1.
        return 0;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // AppConfig.currentUser is dereferenced, so this must only be built while a user is set.
        params.put("token", AppConfig.currentUser.getToken());

        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/pay/pay_type";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // item stays null when the answer has an error or no data object.
        if (!hasError() && getJSONObjectData(json) != null) {
            item = new PayTypeModelItem();
            try {
                item.parseJson(getJSONObjectData(json));
            } catch (JSONException e) {
                // A failed parse leaves null rather than a half-filled item.
                item = null;
            }
        }
    }
}
