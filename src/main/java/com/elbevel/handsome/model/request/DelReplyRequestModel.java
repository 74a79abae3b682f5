/*
 * Builds a request that deletes one message by its msid and sends it with the current user's
 * token. The response is handled only by the inherited parser, so no result is kept on this
 * object.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class DelReplyRequestModel extends BaseRequestModel {
    private String msid;

    public DelReplyRequestModel(String msid) {
        this.msid = msid;

    }


    @Override
    protected String getCategoryName() {
        return "product/del_msg";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // AppConfig.currentUser must be set before getParams runs, or this call throws a
        // NullPointerException.
        params.put("token", AppConfig.currentUser.getToken());
        params.put("msid", msid);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/product/del_msg";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
