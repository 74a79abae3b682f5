/*
 * Sends a collect request that carries the token, a type code and whichever of five optional
 * identifiers are non-empty. Only the inherited parser handles the reply.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class FavRequestModel extends BaseRequestModel {
    /**
     * Type codes for the type parameter, sent as the strings "0" through "7"; callers pass one of
     * these as the last constructor argument.
     */
    public static final String FEMALE = "0";
    public static final String SCENE = "1";
    public static final String CHAT = "2";
    public static final String FAV = "3";
    public static final String RECORD = "4";
    public static final String NINE = "5";
    public static final String SIMILAR = "6";
    public static final String SELECTION = "7";

    private String type;
    private String gid;
    private String jid;
    private String uid;
    private String detailid;
    private String fid;

    /**
     * Argument order differs from field order: id becomes gid, the second argument becomes fid,
     * and jiid becomes jid.
     */
    public FavRequestModel(String id, String fid, String jiid, String uid,
                           String detailid, String type) {
        super();
        this.gid = id;
        this.jid = jiid;
        this.fid = fid;
        this.uid = uid;
        this.type = type;
        this.detailid = detailid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/goods/goods_collection";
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
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out. For
        // example, ("12", "", null, "5", null, FAV) sends token, gid=12, uid=5 and type=3.
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }
        if (!TextUtils.isEmpty(jid)) {
            params.put("jid", jid);
        }
        if (!TextUtils.isEmpty(fid)) {
            params.put("fid", fid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        if (!TextUtils.isEmpty(detailid)) {
            params.put("detailid", detailid);
        }
        // type is put without a check, so a null type is still added as a key with a null value.
        params.put("type", type);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/goods/goods_collection";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
    }
}
