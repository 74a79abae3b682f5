/*
 * Loads one page of home scene lists using a token and time supplied by the caller instead of the
 * current user. The reply is parsed into HomeNewListModelItem entries through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.HomeNewListModelItem;

import java.util.HashMap;

public class HomeNewRequestModel extends BaseRequestModel {
    private String time;
    private String token;
    private int nextPage;

    public HomeNewRequestModel(String time, String token, int nextPage) {
        this.token = token;
        this.time = time;
        this.nextPage = nextPage;
    }

    /**
     * The key is the endpoint path plus the page number, so page 2 uses "/api/home/scene_lists2".
     * Time and token are not part of it.
     */
    @Override
    public String getCacheKey() {
        return "/api/home/scene_lists" + nextPage;
    }

    @Override
    protected String getCategoryName() {
        return "scene_lists";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the token field from the constructor, so getParams never reads
        // AppConfig.currentUser.
        params.put("token", token);
        params.put("time", time);
        params.put("nextpage", nextPage + "");
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/home/scene_lists";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(HomeNewListModelItem.class.getName(), body);
    }
}
