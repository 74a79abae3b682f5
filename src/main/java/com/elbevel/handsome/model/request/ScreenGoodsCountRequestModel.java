/*
 * Asks the server how many goods match a filter of type, kind, brand, attribute, price range,
 * height and weight, and keeps the count text from the response for getGoodNum. All eight filters
 * are sent even when null or empty, unlike the requests that skip empty ids. The count is "" until
 * parseJson reads it.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import org.json.JSONObject;

/***
 * 根据条件搜索商品 数量
 */
public class ScreenGoodsCountRequestModel extends BaseRequestModel
{
	private String attr;
	private String bid;
    /**
     * Kept as the server's text rather than parsed into a number.
     */
    private String goods_num = "";
    private String kid;
    private String tid;
    private String maxprice;
    private String minprice;
    private String height;
    private String weight;

    /**
     * The argument order differs from the field order: tid and kid come first, then bid and attr,
     * then minprice, maxprice, height and weight.
     */
    public ScreenGoodsCountRequestModel(String tid, String kid, String bid, String attr,
                               String minprice, String maxprice, String height, String weight) {
        this.attr = attr;
        this.bid = bid;
        this.kid = kid;
		this.tid = tid;
        this.minprice = minprice;
        this.maxprice = maxprice;
        this.height = height;
        this.weight = weight;
    }

    @Override
    protected String getCategoryName() {
        return "/api/search/filter_lists_num";
    }

    public String getGoodNum() {
        return goods_num;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("attr", attr);
        params.put("bid", bid);
        params.put("kid", kid);
        params.put("tid", tid);
        params.put("minprice", minprice);
        params.put("maxprice", maxprice);
        params.put("height", height);
        params.put("weight", weight);
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.outfit.example/api/search/filter_lists_num";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject obj = getJSONObjectData(json);
        // optString without a default gives "" when goods_num is absent, and a numeric value comes
        // back in its string form.
        goods_num = obj.optString("goods_num");
    }

}
