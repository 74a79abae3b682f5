/*
 * Requests tools/call_autotype with only the current user's token and keeps the type the server
 * returns. The type field stays null until parseJson runs, so getType is meaningful only after a
 * response is parsed.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Call状态切换
 */
public class CallStateRequestModel extends BaseRequestModel {
    private String type;

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_autotype";
    }

    @Override
    protected String getCategoryName() {
        return "tools/call_autotype";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    public String getType() {
        return type;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);

        JSONObject obj = getJSONObjectData(json);
        // optString yields a default instead of throwing when the data object has no type key.
        type = obj.optString("type");
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
}
