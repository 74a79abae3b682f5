/*
 * Loads one page of the current user's collected goods, sending only the page number and token.
 * parseJson2 then builds GoodsModelItem entries from the reply.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;

import java.util.HashMap;

public class FavGoodsListRequestModel extends BaseRequestModel {
    private int nextpage;

    public FavGoodsListRequestModel(int nextpage) {
        this.nextpage = nextpage;

    }


    @Override
    protected String getCategoryName() {
        return "/api/goods/ns_collection_list";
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
        // The parameter map holds only strings, so the int is converted to text here; page 1 is
        // sent as "1".
        params.put("nextpage", nextpage + "");
        // Needs AppConfig.currentUser to be non-null at call time.
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/goods/ns_collection_list";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(GoodsModelItem.class.getName(), body);
    }
}
