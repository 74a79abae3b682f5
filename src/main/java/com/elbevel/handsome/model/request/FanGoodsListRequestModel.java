/*
 * Fetches one page of the goods a given fan has liked and hands the reply to parseJson2, which
 * builds RoomGoodsModelItem entries.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomGoodsModelItem;

import java.util.HashMap;

/**
 * 获取粉丝的收藏的商品列表
 *
 */
public class FanGoodsListRequestModel extends BaseRequestModel {
    private String uid;
    private int nextPage;

    public FanGoodsListRequestModel(String uid, int nextPage) {
        this.uid = uid;
        this.nextPage = nextPage;
    }

    /**
     * The key is the endpoint path followed by uid, so uid 42 gives
     * "/api/goods/goods_like_listall42". The page number is not part of it, so every page for one
     * user shares the same key.
     */
    @Override
    public String getCacheKey() {
        return "/api/goods/goods_like_listall" + uid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/goods/goods_like_listall";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent as decimal text, so page 2 becomes "2".
        params.put("nextpage", nextPage + "");
        params.put("uid", uid);
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/goods/goods_like_listall";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(RoomGoodsModelItem.class.getName(), body);
    }
}
