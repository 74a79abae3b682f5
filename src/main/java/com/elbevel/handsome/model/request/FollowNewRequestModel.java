/*
 * Sends a follow relation request carrying the current user's token, a uid and a goddess_uid. Only
 * the inherited parser handles the reply.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class FollowNewRequestModel extends BaseRequestModel {
    private String uid;
    private String goddess_uid;

    public FollowNewRequestModel(String uid, String goddess_uid) {
        this.uid = uid;
        this.goddess_uid = goddess_uid;

    }


    @Override
    protected String getCategoryName() {
        return "relation/follow";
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
        // AppConfig.currentUser must be set before this runs, or getToken is called on null.
        params.put("token", AppConfig.currentUser.getToken());
        // Both ids are put without checks, so either one ends up as a null map value if the
        // constructor received null.
        params.put("uid", uid);
        params.put("goddess_uid", goddess_uid);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/relation/follow";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
