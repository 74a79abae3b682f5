/*
 * Loads the call home data. getParams sends only the token, and parseJson wraps the response's
 * data object in a CallHomeModelItem that getmItem returns. The cache key is a fixed path, so
 * every instance shares one cache entry.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.CallHomeModelItem;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Call Home
 */
public class MaleCallHomeRequestModel extends BaseRequestModel {
    /**
     * CallBox 首页
     */
    private CallHomeModelItem mItem;


    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_home";
    }

    @Override
    protected String getCategoryName() {
        // Returns the same string as getCacheKey, with the leading /api/ that most category names
        // in this package lack.
        return "/api/tools/call_home";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);

        JSONObject obj = getJSONObjectData(json);
        // Each parse replaces any earlier item with a new one; before the first parse, getmItem
        // returns null.
        mItem = new CallHomeModelItem(obj);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    public CallHomeModelItem getmItem() {
        return mItem;
    }

    @Override
    public String getCacheKey() {
        return "/api/tools/call_home";
    }
}
