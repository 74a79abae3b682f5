/*
 * Searches users by a title string, one page at a time, and parses the matches into
 * FansMaleModelItem entries through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.FansMaleModelItem;

import java.util.HashMap;

public class FansSearchRequestModel extends BaseRequestModel {
    private String title;
    /**
     * Unlike the int page numbers in the other requests here, this is held as a String, so callers
     * pass the page text directly.
     */
    private String nextPage;

    public FansSearchRequestModel(String title, String nextPage) {
        this.title = title;
        this.nextPage = nextPage;
    }

    @Override
    protected String getCategoryName() {
        return "/api/user/search";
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
        params.put("title", title);
        // Concatenating with "" leaves a non-null string unchanged but turns a null nextPage into
        // the text "null".
        params.put("nextpage", nextPage + "");
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/user/search";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(FansMaleModelItem.class.getName(), body);
    }
}
