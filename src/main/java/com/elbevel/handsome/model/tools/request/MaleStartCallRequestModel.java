/*
 * Starts a call on tools/call_info by sending text, a voice recording and its length.
 * makeRequestTask builds the HttpRequestTask by hand from the category name, URL, HTTP method and
 * parameters. It then attaches the voice file as a multipart part when one was given.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/**
 * Start Call
 */
public class MaleStartCallRequestModel extends BaseRequestModel {
    private String word;
    private String voice;//	录音的声音文件
    private int timespan;//		录音的时长

    public MaleStartCallRequestModel(String word, String voice, int timespan) {
        this.word = word;
        this.voice = voice;
        this.timespan = timespan;

    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/call_info";
    }

    @Override
    protected String getCategoryName() {
        return "tools/call_info";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    public FileParam getUpLoadFile() {
        FileParam param = new FileParam();
        // fileName holds the voice value, and fieldName sets the form field to voice.
        param.fileName = voice;
        param.fieldName = "voice";
        return param;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("word", word);
        // The voice value is also sent as a plain parameter, alongside the file part added in
        // makeRequestTask.
        params.put("voice", voice);
        // Concatenation turns the int into text, so a timespan of 15 is sent as "15".
        params.put("timespan", timespan + "");
        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
    }

    @Override
    public HttpRequestTask makeRequestTask() {
        HttpRequestTask task = new HttpRequestTask();
        task.setTag(this);
        task.setBody(getCategoryName());
        task.setUrl(getRequestUrl());
        task.setRequestMethod(getHttpMethod());
        task.setParams(getParams());
        // With no voice, the task carries parameters only, and getUpLoadFile is never called.
        if (voice != null) {
            task.addPart(getUpLoadFile());
        }
        return task;
    }
}
