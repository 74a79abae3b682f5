/*
 * Sends goods/goods_like with the token, the goods ID, a user ID and an islike flag, all fixed at
 * construction, and the response only reaches the base parser. There is no getHttpMethod override
 * here, so the method comes from BaseRequestModel.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * 喜欢（赞）推送的商品
 */
public class LikePushGoodRequestModel extends BaseRequestModel {
    private String gid;//   商品ID
    private String islike;
    private String uid;

    public LikePushGoodRequestModel(String gid, String islike, String uid) {
        this.gid = gid;
        this.islike = islike;
        this.uid = uid;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/goods/goods_like";
    }

    @Override
    protected String getCategoryName() {
        return "goods/goods_like";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("gid", gid);
        params.put("uid", uid);
        // islike is passed through as given; this class does not check its value.
        params.put("islike", islike);
        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
}
