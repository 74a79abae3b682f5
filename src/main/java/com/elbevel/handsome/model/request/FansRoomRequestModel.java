/*
 * Loads one page of fitting rooms, identified only by the current user's token and the page
 * number. The reply is parsed into RoomModelItem entries through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomModelItem;

import java.util.HashMap;

public class FansRoomRequestModel extends BaseRequestModel {
    private int nextPage;

    public FansRoomRequestModel(int nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    protected String getCategoryName() {
        return "/api/fitting_room/init";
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
        // nextPage is an int, so it is turned into text here; 0 is sent as "0".
        params.put("nextpage", nextPage + "");
        // AppConfig.currentUser must already be set, or this throws a NullPointerException.
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/fitting_room/init";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(RoomModelItem.class.getName(), body);
    }
}
