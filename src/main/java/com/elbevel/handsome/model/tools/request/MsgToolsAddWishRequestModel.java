/*
 * Adds a wish entry on tools/lacks_addnew with the token, a tid and an optional goddess_uid.
 * getHttpMethod is not overridden, so the method comes from BaseRequestModel, and nothing is kept
 * from the response.
 */
package com.elbevel.handsome.model.tools.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * Add Wish
 */
public class MsgToolsAddWishRequestModel extends BaseRequestModel {
    private String tid;
    private String goddess_uid;//女神的ＩＤ

    public MsgToolsAddWishRequestModel(String tid, String goddess_uid) {
        this.tid = tid;
        this.goddess_uid = goddess_uid;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/lacks_addnew";
    }

    @Override
    protected String getCategoryName() {
        return "tools/lacks_addnew";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("tid", tid);
        // A null or empty goddess_uid leaves the key out; tid is put unconditionally.
        if (!TextUtils.isEmpty(goddess_uid)) {
            params.put("goddess_uid", goddess_uid);
        }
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
