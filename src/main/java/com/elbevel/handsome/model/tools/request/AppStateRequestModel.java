/*
 * Builds the tools/call_appstate request. The constructor stores the type, and getParams sends it
 * with the current user's token through the base class's getParams overload. The response goes
 * only to the base parser, and nothing from it is kept.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * APP状态修改
 */
public class AppStateRequestModel extends BaseRequestModel {

    private String type;

    public AppStateRequestModel(String type) {
        this.type = type;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_appstate";
    }

    @Override
    protected String getCategoryName() {
        return "tools/call_appstate";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The token is read from AppConfig.currentUser each time parameters are built, so a user
        // must be set first or this line throws NullPointerException.
        params.put("token", AppConfig.currentUser.getToken());
        params.put("type", type);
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
