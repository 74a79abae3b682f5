/*
 * Loads one scene's details and builds a single SceneModelItem from the response's data object. A
 * non-empty sid switches both the category name and the URL to the scene endpoint; without it the
 * fitting-room show endpoint is used. gid and sid are sent only when non-empty, and the item is
 * null until a response with a data object arrives.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SceneModelItem;

import java.util.HashMap;

import org.json.JSONObject;

/***
 * 场景 男
 */
public class ScenceMaleShowRequestModel extends BaseRequestModel {
    private String gid;

    private String sid;

    SceneModelItem mItem;

    public ScenceMaleShowRequestModel(String sid, String gid) {
        this.gid = gid;
        this.sid = sid;
    }

    @Override
    public String getCacheKey() {
        // Joining sid and gid gives each pair its own key; null values appear as "null", e.g. sid
        // "7" and gid null give "/api/home/get_scene_one7null".
        return getCategoryName() + sid + gid;
    }

    @Override
    protected String getCategoryName() {
        return !TextUtils.isEmpty(sid) ? "/api/home/get_scene_one"
                : "/api/fitting_room/man_showinfo";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(gid))
            params.put("gid", gid);
        if (!TextUtils.isEmpty(sid))
            params.put("sid", sid);
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return !TextUtils.isEmpty(sid) ? "http://api.outfit.example/api/home/get_scene_one"
                : "http://api.outfit.example/api/fitting_room/man_showinfo";
    }

    public SceneModelItem getmItem() {
        return mItem;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject obj = getJSONObjectData(json);
        // A missing data object leaves mItem as it was instead of replacing it.
        if (obj != null) {
            mItem = new SceneModelItem(obj);
        }
    }

}
