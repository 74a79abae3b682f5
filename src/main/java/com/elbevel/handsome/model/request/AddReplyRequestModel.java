/*
 * Sends a reply to a question about a product, with the ids, reply type, timestamp, text and a
 * voice file, and keeps the reply the server returns. makeRequestTask puts getCategoryName,
 * getRequestUrl, getHttpMethod and getParams into one HttpRequestTask and attaches the file from
 * getUpLoadFile. parseJson then runs the base status check and builds mItem from the response's
 * data object.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ReplyModelItem;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 添加问题回复
 * 
 */
public class AddReplyRequestModel extends BaseRequestModel {

    /**
     * 提问的商品sid
     */
    private String sid;

    /**
     * 回复用户uid
     */
    private String uid;

    /**
     * 被回复人uid
     */
    private String re_uid;

    /**
     * 回复类型
     */
    private String type;

    /**
     * 时间戳
     */
    private String timespan;

    private String info;

    private String voice;

    /**
     * Reply built from the last parsed response; null until parseJson has run.
     */
    private ReplyModelItem mItem;

    public AddReplyRequestModel(String sid, String uid, String re_uid,
            String type, String timespan, String info, String voice) {
        super();
        this.sid = sid;
        this.uid = uid;
        this.re_uid = re_uid;
        this.type = type;
        this.timespan = timespan;
        this.info = info;
        this.voice = voice;

    }

    public ReplyModelItem getmItem() {
        return mItem;
    }

    @Override
    protected String getCategoryName() {
        return "product/msg_add";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    /**
     * AppConfig.currentUser must be set before this runs, because its token is read without a null
     * check. Fields that are null go into the map as null values.
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("sid", sid);
        params.put("uid", uid);
        params.put("re_uid", re_uid);
        params.put("type", type);
        params.put("timespan", timespan);
        params.put("info", info);
        params.put("voice", voice);
        params = getParams(params);

        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/product/msg_add?";
    }

    public FileParam getUpLoadFile() {
        FileParam file = new FileParam();
        // The voice value is the file name of the upload part, and getParams also sends it as the
        // plain voice parameter.
        file.fileName = voice;
        file.fieldName = "voice";
        return file;
    }

    public HttpRequestTask makeRequestTask() {
        HttpRequestTask req = new HttpRequestTask();
        req.setTag(this);
        req.setBody(getCategoryName());
        req.setUrl(getRequestUrl());
        req.setRequestMethod(getHttpMethod());
        req.setParams(getParams());
        // The file part is added after the params, so the task carries both the form fields and
        // the voice file.
        req.addPart(getUpLoadFile());
        return req;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // ReplyModelItem is built even when hasError is true. So data can be null here if the
        // response is not JSON or has no data object.
        JSONObject data = getJSONObjectData(json);
        mItem = new ReplyModelItem(data);
    }

}
