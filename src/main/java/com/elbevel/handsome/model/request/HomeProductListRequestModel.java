/*
 * Loads the home product list with the current user's token and hands the reply to parseJson2 for
 * HomeProductModelItem entries. It overrides getJSONArray to read the top-level data array.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeProductModelItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductListRequestModel extends BaseRequestModel {

    /**
     * The key is a fixed path, so every instance of this request shares one cache key.
     */
    @Override
    public String getCacheKey() {
        return "/api/home/product_list";
    }

    @Override
    protected String getCategoryName() {
        return "/api/home/product_list";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    /**
     * Reads data from the top level of body. If body is not valid JSON, or data is missing or not
     * an array, the JSONException is caught, its trace is printed and null is returned.
     */
    @Override
    public JSONArray getJSONArray(String body) {
        JSONArray inListArray = null;
        try {
            JSONObject json = new JSONObject(body);
            inListArray = json.getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inListArray;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/home/product_list";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(HomeProductModelItem.class.getName(), body);
    }
}
