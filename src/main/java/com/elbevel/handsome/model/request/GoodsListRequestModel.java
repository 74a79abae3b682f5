/*
 * Runs a filtered goods search. The constructor captures uid, tid, bid, kid, a price range,
 * height, weight, attrs and page, and getParams sends all of them with the token. When the reply
 * has no error, parseJson stores the data object's msg text and builds GoodsModelItem entries.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;

import java.util.HashMap;

import org.json.JSONObject;

public class GoodsListRequestModel extends BaseRequestModel {
    private String uid;
    private String tid;
    private String bid;
    private String kid;
    private String minprice;
    private String maxprice;
    private String height;
    private String weight;
    private int nextpage;
    private String attrs;
    /**
     * Starts as "", so getSearchMsg returns an empty string until a reply without error has been
     * parsed.
     */
    private String searchMsg = "";

    public GoodsListRequestModel(String uid, String tid, String bid, String kid, String minprice, String maxprice, String height, String weight, String attrs, int nextpage) {
        this.uid = uid;
        this.bid = bid;
        this.kid = kid;
        this.tid = tid;
        this.minprice = minprice;
        this.maxprice = maxprice;
        this.nextpage = nextpage;
        this.height = height;
        this.weight = weight;
        this.attrs = attrs;
    }

    @Override
    protected String getCategoryName() {
        return "/api/search/listbysort_new";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        // Every filter is put even when it is null or empty; unlike FavRequestModel, nothing is
        // skipped here.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("bid", bid);
        params.put("kid", kid);
        params.put("tid", tid);
        params.put("minprice", minprice);
        params.put("maxprice", maxprice);
        params.put("nextpage", nextpage + "");
        params.put("height", height);
        params.put("weight", weight);
        params.put("attrs", attrs);
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/search/listbysort_new";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        // The message and the list are read only when hasError() reports false after the inherited
        // parse has run on this body.
        if (!hasError()) {
            JSONObject jObj = getJSONObjectData(body);
            // optString returns "" when the data object has no msg key, so searchMsg is reset to
            // empty rather than kept from an earlier reply.
            searchMsg = jObj.optString("msg");
            parseJson2(GoodsModelItem.class.getName(), body);
        }
    }

    public String getSearchMsg() {
        return searchMsg;
    }
}
