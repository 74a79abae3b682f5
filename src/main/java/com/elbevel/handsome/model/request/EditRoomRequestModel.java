/*
 * Saves a fitting room as a multipart upload. makeRequestTask assembles the task from this model's
 * URL, method and parameters and attaches the photo file. parseJson then turns the reply's data
 * object into a RoomModelItem, which getmItem returns. The photo path given to the constructor is
 * used both as a text parameter and as the file to upload.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomModelItem;

import java.util.HashMap;

import org.json.JSONObject;

public class EditRoomRequestModel extends BaseRequestModel {
    private String id;
    private String photo;
    private RoomModelItem mItem;

    public EditRoomRequestModel(String id, String path) {
        this.id = id;
        this.photo = path;

    }

    /**
     * Replaces the inherited task building so that a file part can be added after the params are
     * set; the model itself is the task's tag.
     */
    @Override
    public HttpRequestTask makeRequestTask() {
        HttpRequestTask httpRequestTask = new HttpRequestTask();
        httpRequestTask.setTag(this);
        httpRequestTask.setBody(getCategoryName());
        httpRequestTask.setUrl(getRequestUrl());
        httpRequestTask.setRequestMethod(getHttpMethod());

        HashMap<String, String> params = getParams();
        httpRequestTask.setParams(params);

        httpRequestTask.addPart(getUpLoadFile());
        return httpRequestTask;
    }

    @Override
    protected String getCategoryName() {
        return "/api/fitting_room/save";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("id", id);
        params.put("photo", photo);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/fitting_room/save";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        JSONObject JData = getJSONObjectData(body);
        mItem = new RoomModelItem(JData);
    }

    /**
     * Returns null until parseJson has run on a response.
     */
    public RoomModelItem getmItem() {
        return mItem;
    }

    // 上传图片
    public FileParam getUpLoadFile() {
        // The file part's name is the local path from the constructor, and its form field is
        // photo.
        FileParam fileParam = new FileParam();
        fileParam.fileName = photo;
        fileParam.fieldName = "photo";
        return fileParam;
    }

}
