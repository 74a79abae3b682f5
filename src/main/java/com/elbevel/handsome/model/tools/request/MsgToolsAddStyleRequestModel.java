/*
 * Sends a style choice to tools/size_kid_add. The kid and an optional goddess_uid from the
 * constructor go out with the token, using HTTP method code 0. The response only reaches the base
 * parser.
 */
package com.elbevel.handsome.model.tools.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * Msg Add Style
 */
public class MsgToolsAddStyleRequestModel extends BaseRequestModel {

    private String kid;    //	风格id
    private String goddess_uid; //	女神的ＩＤ

    public MsgToolsAddStyleRequestModel(String kid, String goddess_uid) {
        this.goddess_uid = goddess_uid;
        this.kid = kid;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/size_kid_add";
    }

    @Override
    protected String getCategoryName() {
        return "tools/size_kid_add";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("kid", kid);
        // A null or empty goddess_uid leaves the key out rather than sending a blank value; kid is
        // always put, even if it is null.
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
