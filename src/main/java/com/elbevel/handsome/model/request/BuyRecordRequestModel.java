/*
 * Loads one page of a user's purchase records. getParams sends the page number as nextpage.
 * parseJson turns each entry of data.list into a BuyRecordModelItem in the inherited item list and
 * updates the base paging state.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.BuyRecordModelItem;

import java.util.HashMap;

/**
 * 购买记录
 * 
 */
public class BuyRecordRequestModel extends BaseRequestModel {

    private String uid;

    private int nextPage;

    public BuyRecordRequestModel(String uid, int nextPage) {
        super();
        this.uid = uid;
        this.nextPage = nextPage;
    }

    @Override
    public String getCacheKey() {
        // The key leaves out nextPage, so every page of a user's records is cached under the same
        // key and the last page parsed replaces the earlier one.
        return getCategoryName() + uid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/user/boy_buylist";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Concatenation turns the int into its decimal text; for example, 2 becomes "2".
        params.put("nextpage", nextPage + "");
        params.put("uid", uid);
        params.put("token", AppConfig.currentUser.getToken());
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/boy_buylist";
    }

    @Override
    protected int getHttpMethod() {

        return 0;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // parseJson2 runs even when hasError is true. An error response without a list leaves the
        // item list empty.
        parseJson2(BuyRecordModelItem.class.getName(), json);

    }
}
