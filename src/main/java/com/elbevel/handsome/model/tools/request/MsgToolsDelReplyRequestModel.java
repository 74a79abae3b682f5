/*
 * Deletes a custom reply on user/custom_del, sending the token and the id from the constructor.
 * parseJson hands IdNameModelItem's class name and the raw JSON to parseJson2, the same parsing
 * path the add and edit reply requests use. The cache key is a fixed string shared by all
 * instances.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * Msg Del Reply
 */
public class MsgToolsDelReplyRequestModel extends BaseRequestModel {

    private String id;

    public MsgToolsDelReplyRequestModel(String id) {
        this.id = id;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/custom_del";
    }

    @Override
    protected String getCategoryName() {
        return "/api/user/custom_del";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("id", id);
        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        parseJson2(IdNameModelItem.class.getName(), json);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public String getCacheKey() {
        // Matches getCategoryName; the id is not part of the key, so deletes of different ids
        // share it.
        return "/api/user/custom_del";
    }
}
