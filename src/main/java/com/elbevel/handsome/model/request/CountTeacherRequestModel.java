/*
 * Sends a statistics count for one adviser or shopping guide by uid. Only the response status is
 * checked, so the result is read through hasError and getErrorMsg.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

/**
 * 顾问/导购统计
 * 
 */
public class CountTeacherRequestModel extends BaseRequestModel {

    /**
     * 对应的用户uid(导购或顾问)
     */
    private String uid;

    public CountTeacherRequestModel(String uid) {
        super();
        this.uid = uid;
    }

    @Override
    protected String getCategoryName() {

        return "/api/pub/teacher_statist";
    }

    @Override
    protected String getMd5Key() {

        return "";
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        // uid is sent as given, even when null. No cache key is defined, so each count goes to the
        // network.
        params.put("uid", uid);
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/pub/teacher_statist";
    }

    @Override
    protected int getHttpMethod() {

        return 0;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        getJSONObjectData(json);
    }
}
