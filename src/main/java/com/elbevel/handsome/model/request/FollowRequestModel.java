/*
 * Sends a follow request for the uids string together with the current user's token. Nothing is
 * read from the reply beyond the inherited parsing.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class FollowRequestModel extends BaseRequestModel {
    private String uids;

    public FollowRequestModel(String uids) {
        this.uids = uids;

    }


    @Override
    protected String getCategoryName() {
        return "home/follow";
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
        // uids is sent exactly as the caller formatted it; this class does not split or join
        // multiple ids.
        params.put("uids", uids);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/home/follow";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
