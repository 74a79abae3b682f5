/*
 * Requests one page of a user's friends list, selected by uid and page number. The inherited
 * parseJson2 builds FansMaleModelItem entries from the reply, naming the type by its class name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.FansMaleModelItem;

import java.util.HashMap;

public class FamilyRequestModel extends BaseRequestModel {

    private String uid;
    private int nextPage;

    public FamilyRequestModel(String uid, int nextPage) {
        this.nextPage = nextPage;
        this.uid = uid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/user/my_friends";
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
        // The page number goes out as decimal text, so page 3 is sent as "3".
        params.put("nextpage", nextPage + "");
        params.put("uid", uid);
        // Requires AppConfig.currentUser to be set; otherwise getToken is called on null and
        // throws a NullPointerException.
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/user/my_friends";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(FansMaleModelItem.class.getName(), body);
    }
}
