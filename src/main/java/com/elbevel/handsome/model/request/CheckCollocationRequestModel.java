/*
 * Asks the server for the current user's collocation state, sending only the session token, and
 * reads the data object into a CheckCollocationModelItem.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CheckCollocationModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckCollocationRequestModel extends BaseRequestModel {

    public CheckCollocationRequestModel() {
        super();
    }

    private CheckCollocationModelItem item;

    @Override
    protected String getCategoryName() {

        return "/api/user/check_collocation";
    }

    @Override
    protected int getHttpMethod() {

        return 0;
    }

    public CheckCollocationModelItem getItem() {
        return item;
    }

    @Override
    protected String getMd5Key() {

        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the token is sent, so the user is identified through AppConfig.currentUser, which
        // must be set before getParams runs.
        params.put("token", AppConfig.currentUser.getToken());
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {

        return "http://api.app.example/api/user/check_collocation";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject data = getJSONObjectData(json);
        // Built before parsing, so getItem is never null once parseJson has run. On a
        // JSONException the trace is printed and the partly filled item is kept.
        item = new CheckCollocationModelItem();
        try {
            item.parseJson(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
