/*
 * Sends a goods operation request with the current user's token, a goods id and an integer
 * operation type. Only the inherited parser handles the reply.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class GoodToolsRequestModel extends BaseRequestModel {
    private String gid;
    private int type;

    public GoodToolsRequestModel(String gid, int type) {
        this.type=type;
        this.gid=gid;
    }



    @Override
    protected String getCategoryName() {
        return "/api/operation/goods";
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
        params.put("token", AppConfig.currentUser.getToken());
        params.put("gid", gid);
        // The type code is sent as decimal text, so type 1 becomes "1"; what each value means is
        // not decided in this class.
        params.put("type", type + "");
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/operation/goods";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
