/*
 * Confirms a call on tools/call_confirm by sending the token, a tcbid and the goddess_uid supplied
 * to the constructor. The HTTP method code is overridden to 0, and the response is handed to the
 * base parser without keeping any data.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * Call Confirm
 */
public class MaleCallConfirmRequestModel extends BaseRequestModel {
    private String tcbid;
    private String goddess_uid;//	女神的ＩＤ

    public MaleCallConfirmRequestModel(String tcbid, String goddess_uid) {
        this.goddess_uid = goddess_uid;
        this.tcbid = tcbid;

    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_confirm";
    }

    @Override
    protected String getCategoryName() {
        return "tools/call_confirm";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("tcbid", tcbid);
        // Unlike the size, style and wish requests, this one puts goddess_uid even when it is null
        // or empty.
        params.put("goddess_uid", goddess_uid);

        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
}
