/*
 * Queries the advice endpoint for a user and a set of gids and reads the data object into a
 * CheckAskModelItem. There is no cache key, so responses are not cached.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CheckAskModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAskRequestModel extends BaseRequestModel {
    
    private String uid;
    
    private String  gids;
    
    private CheckAskModelItem mItem;
    
    public CheckAskRequestModel(String uid ,String gids ) {
        super();
        this.uid = uid;
        this.gids = gids;
    }
    
    @Override
    protected String getCategoryName() {
    
        return "/api/tools/call_advice";
    }
    
    @Override
    protected String getMd5Key() {
    
        return "";
    }

    public CheckAskModelItem getmItem() {
        return mItem;
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        // uid and gids are sent only when non-empty. A null or empty value leaves the key out of
        // the request instead of sending it blank.
        if(!TextUtils.isEmpty(uid))
        params.put("uid", uid);
        if(!TextUtils.isEmpty(gids))
        params.put("gids", gids);
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_advice";
        
    }

    @Override
    protected int getHttpMethod() {
    
        return 0;
    }
    
    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject data = getJSONObjectData(json);
        // The item is built before parsing and kept even if parseJson(data) throws or hasError is
        // true. Callers may get a partly filled object.
        mItem = new CheckAskModelItem();
        try {
           mItem.parseJson(data);
        } catch (JSONException e) {

        }
    }
}
