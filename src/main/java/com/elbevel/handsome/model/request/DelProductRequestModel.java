/*
 * Deletes the product with the given sid for the current user. Success or failure is read from
 * hasError and getErrorMsg after parseJson.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class DelProductRequestModel extends BaseRequestModel {

    private String sid;

    public DelProductRequestModel(String sid) {
        super();
        this.sid = sid;
    }

    @Override
    protected String getCategoryName() {
        return "product/del";
    }

    @Override
    protected String getMd5Key() {

        return "";
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        // sid is sent as given. Without a cache key, delete responses are never stored in
        // CacheManager.
        params.put("sid", sid);
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {

        return "http://api.app.example/api/product/del";
    }

    @Override
    protected int getHttpMethod() {

        return 0;
    }

    @Override
    public void parseJson(String json, Request request) {
        // Only the base status check runs; nothing from the response data is kept.
        super.parseJson(json, request);
    }
}
