package com.elbevel.handsome.account;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.engine.DataRequestTask.HttpRequestTask;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInfoRequestModel extends BaseRequestModel {

    
    /**
     * Null until parseJson runs.
     */
    AccountModelItem mItem;
    private String sex;
    private String city;
    /**
     * Request model for editing the current user's profile. The constructor stores every field,
     * and getParams sends only the non-null ones, so a null argument leaves that key out of the
     * request. makeRequestTask builds an HTTP task with these params, the current account token,
     * and at most one upload file. parseJson reads the response into a fresh AccountModelItem,
     * which getAccountModelItem returns.
     */
    private String nickname;
    private String avatar;
    private String photo;
    private String jid;
    private String nsjob;
    private String star;
    private String kid;
    private String hobbies;
    private String voice;
    private String timespan;
    private String info;
    /**
     * The argument order differs from the field order: star is the last argument.
     */
    public EditInfoRequestModel(String sex,String city,String nickname,String avatar, String photo,
            String jid, String nsjob, String kid, String hobbies, String voice, String timespan,String info,String star) {
        this.sex=sex;
        this.city=city;
        this.nickname=nickname;
        this.avatar=avatar;
        this.photo=photo;
        this.jid=jid;
        this.nsjob=nsjob;
        this.star=star;
        this.kid=kid;
        this.hobbies=hobbies;
        this.voice=voice;
        this.timespan=timespan;
        this.info=info;
    }

    @Override
    protected String getCategoryName() {
        return "user/edit";
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/edit";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
    
    @Override
    public void parseJson(String json, DataRequestTask task){
        super.parseJson(json, task);
        // The response's data object fills a new item. A JSONException is ignored, leaving the
        // item with whatever fields were read before it.
        JSONObject obj = getJSONObjectData(json);
        mItem=new AccountModelItem();
        try {
            mItem.parseJson(obj);
        } catch (JSONException e) {
        }
    }
    
    public AccountModelItem getAccountModelItem(){
        return mItem;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Example: if only nickname is non-null, the map holds nickname and token when it is
        // handed to the base getParams overload.
        HashMap<String, String> parmas = new HashMap<String, String>();
        if(sex !=null)
            parmas.put("sex", sex);
        if(jid !=null)
            parmas.put("jid", jid+"");
        if(nsjob !=null)
            parmas.put("nsjob", nsjob);
        if(star !=null)
            parmas.put("star", star);
        if(city !=null)
            parmas.put("city", city);
        if(nickname !=null)
            parmas.put("nickname", nickname);
        if(hobbies !=null)
            parmas.put("hobbies", hobbies);
    
        if(this.kid != null)
            parmas.put("kid", this.kid);
        // the voice file is uploaded separately; only its duration goes into the params
        if(this.voice != null)
            parmas.put("timespan", this.timespan);
        if(info != null)
            parmas.put("info", info);
        // Requires Common._AccountInfo to be set. The token is added even when every other field
        // is null.
        parmas.put("token", Common._AccountInfo.getmToken() );
        return getParams(parmas);
    }
    
    /**
     * Each of the three upload builders pairs one stored path with a form field of the same name.
     */
    public HttpRequestTask.UploadFile getHeadFile() {
        HttpRequestTask.UploadFile f = new HttpRequestTask.UploadFile();
        f.mFilePath = avatar;
        f.mField = "avatar";
        return f;
    }
    public HttpRequestTask.UploadFile getPhotoFile() {
        HttpRequestTask.UploadFile f = new HttpRequestTask.UploadFile();
        f.mFilePath = photo;
        f.mField = "photo";
        return f;
    }
    public HttpRequestTask.UploadFile getVoiceFile() {
        HttpRequestTask.UploadFile f = new HttpRequestTask.UploadFile();
        f.mFilePath = voice;
        f.mField = "voice";
        return f;
    }
    
    @Override
    public HttpRequestTask makeRequestTask() {
        HttpRequestTask task = new HttpRequestTask();
        task.setModel(this);
        task.setRequestCategory(getCategoryName());
        task.setUrl(getRequestUrl());
        task.setHttpMethod(getHttpMethod());
        task.setParams(getParams());
        // Example: with both avatar and photo set, only the avatar file is attached. Photo is
        // attached only when avatar is null, and voice only when both are null.
        if(this.avatar!=null)
            task.addUploadFile(getHeadFile());
        else if(this.photo!=null)
            task.addUploadFile(getPhotoFile());
        else if(this.voice!=null)
            task.addUploadFile(getVoiceFile());
        return task;
    }
}
