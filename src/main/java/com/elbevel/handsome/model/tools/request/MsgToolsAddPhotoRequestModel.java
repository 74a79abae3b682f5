/*
 * Uploads a photo to tools/photo_add. The constructor takes a user ID, the photo value and a time.
 * makeRequestTask builds the HttpRequestTask from the category name, URL, HTTP method and
 * parameters, and always attaches the photo as a multipart part under the field name photo. After
 * a reply, parseJson wraps the data object in a PhotoModelItem that getItem returns.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.PhotoModelItem;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 上传照片
 */
public class MsgToolsAddPhotoRequestModel extends BaseRequestModel {

    private String uid;

    /**
     * Null until parseJson runs; each parse replaces it.
     */
    private PhotoModelItem item;
    private String photo;
    private String time;

    public MsgToolsAddPhotoRequestModel(String uid, String photo, String time) {
        this.uid = uid;
        this.photo = photo;
        this.time = time;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/photo_add";
    }

    @Override
    protected String getCategoryName() {
        return "tools/photo_add";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("time", time);
        // The photo value is sent both as a plain parameter and, through getUpLoadFile, as the
        // file part.
        params.put("photo", photo);
        params.put("uid", uid);
        return getParams(params);
    }

    public FileParam getUpLoadFile() {
        FileParam param = new FileParam();
        param.fileName = photo;
        param.fieldName = "photo";
        return param;
    }

    @Override
    public HttpRequestTask makeRequestTask() {
        HttpRequestTask task = new HttpRequestTask();
        task.setTag(this);
        task.setBody(getCategoryName());
        task.setUrl(getRequestUrl());
        task.setRequestMethod(getHttpMethod());
        task.setParams(getParams());
        // Unlike the start-call request, no null check guards this part, so a FileParam is added
        // even when photo is null.
        task.addPart(getUpLoadFile());
        return task;
    }

    public PhotoModelItem getItem() {
        return item;
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);

        JSONObject obj = getJSONObjectData(json);
        item = new PhotoModelItem(obj);
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
}
