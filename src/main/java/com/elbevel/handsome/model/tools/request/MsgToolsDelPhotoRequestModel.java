/*
 * Deletes a photo through tools/photo_del by sending the token and the pid given to the
 * constructor, using method code 0. The response is only passed to the base parser.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * 删除照片
 */
public class MsgToolsDelPhotoRequestModel extends BaseRequestModel {

    private String pid;

    public MsgToolsDelPhotoRequestModel(String pid) {
        this.pid = pid;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/photo_del";
    }

    @Override
    protected String getCategoryName() {
        return "tools/photo_del";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // currentUser must be set when parameters are built, or this line throws
        // NullPointerException.
        params.put("token", AppConfig.currentUser.getToken());
        params.put("pid", pid);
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
