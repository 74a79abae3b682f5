/*
 * Fetches the tools/call_ns list, sending only the token. parseJson runs the base parser, then
 * hands NsModelItem's class name and the raw JSON to parseJson2. getJSONArray is overridden to
 * take the array from the top-level data key.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.NsModelItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call Ns
 */
public class MaleCallNsRequestModel extends BaseRequestModel {

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_ns";
    }

    @Override
    protected String getCategoryName() {
        return "/tools/call_ns";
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
        parseJson2(NsModelItem.class.getName(), json);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public JSONArray getJSONArray(String json) {
        // The array stays null if the text is not valid JSON, or if data is missing or not an
        // array. getJSONArray throws JSONException in those cases, which is caught and printed, so
        // callers must handle a null result.
        JSONArray array = null;

        try {
            JSONObject object = new JSONObject(json);
            array = object.getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
