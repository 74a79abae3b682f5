/*
 * Fetches the missing-information data for one user by uid and caches the raw response under the
 * category path plus uid. parseJson reads the data object into a new LackInfoModelItem and
 * discards any JSONException.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.LackInfoModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BoyLackInfoRequestModel extends BaseRequestModel {

    private String uid;
    private LackInfoModelItem mItem;

    public BoyLackInfoRequestModel(String uid) {
        super();
        this.uid = uid;
    }

    @Override
    public String getCacheKey() {
        // Category path plus uid, giving one cache entry per user that the base parseJson writes
        // for network responses.
        return getCategoryName() + uid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/tools/lack_info";
    }

    @Override
    protected String getMd5Key() {
    
        return "";
    }

    public LackInfoModelItem getmItem() {
        return mItem;
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("uid", uid);
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/lack_info";
    }

    @Override
    protected int getHttpMethod() {

        // Returns 0 in place of the inherited HTTP method value.
        return 0;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject data = getJSONObjectData(json);
        // Built before parsing, so mItem is never null once parseJson has run. It may be only
        // partly filled if the data is missing or malformed.
        mItem = new LackInfoModelItem();
        try {
            mItem.parseJson(data);
        } catch (JSONException e) {

        }
    }
}
