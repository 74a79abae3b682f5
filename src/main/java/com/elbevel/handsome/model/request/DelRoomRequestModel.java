/*
 * Builds a request that deletes one fitting room identified by fid and sends it with the current
 * user's token. Nothing beyond the inherited parsing is done with the reply.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class DelRoomRequestModel extends BaseRequestModel {
    private String fid;

    public DelRoomRequestModel(String fid) {
        this.fid = fid;

    }


    @Override
    protected String getCategoryName() {
        return "/api/fitting_room/del";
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
        params.put("token", AppConfig.currentUser.getToken());
        // fid is put unchanged, so a null fid from the constructor is passed on as a null map
        // value.
        params.put("fid", fid);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/fitting_room/del";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
