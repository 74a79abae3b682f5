/*
 * Request model for the login endpoint, with the login method chosen by one of three source
 * constants. Every constructor field goes into the params map, null ones included. makeRequestTask
 * always attaches the voice path as an upload under the voice field. parseJson builds an
 * AccountModelItem only when the base class reports no error, so getAccountModelItem is null after
 * a failed login.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.engine.DataRequestTask.HttpRequestTask;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestModel extends BaseRequestModel {

    /**
     * Sent as the decimal text of source. For example, SOURCE_MOBILE is sent as "3".
     */
    public static final int SOURCE_WECATE = 1;
    public static final int SOURCE_SINA = 2;
    public static final int SOURCE_MOBILE = 3;
    
    private int source;
    private String unionid;
    private String province;
    private String city;
    private String nickname;
    private String avatar;
    private String mobile;
    private String code;
    private String sex;
    private String kid;
    private String uids;
    private String voice;
    private String timespan;
    private String info;
    private String client_id;

    /**
     * Null until a parse that reports no error.
     */
    AccountModelItem mItem;
    
    public LoginRequestModel(int source, String unionid, String province,
            String city, String nickname, String avatar, String mobile,
            String code, String sex, String kid, String uids, String voice,
            String timespan,String info,String client_id) {
        this.source = source;
        this.unionid = unionid;
        this.province = province;
        this.city = city;
        this.nickname = nickname;
        this.avatar = avatar;
        this.mobile = mobile;
        this.code = code;
        this.sex = sex;
        this.kid = kid;
        this.uids = uids;
        this.voice = voice;
        this.timespan = timespan;
        this.info = info;
        this.client_id = client_id;
    }

    @Override
    protected String getCategoryName() {
        return "login";
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/login?";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
    
    @Override
    public void parseJson(String json, DataRequestTask task){
        super.parseJson(json, task);
        JSONObject obj = getJSONObjectData(json);
        // On error no item is created, and the error message stays in the base model for a caller
        // such as HsBaseFragment's handler to show.
        if(!hasError()){
            mItem=new AccountModelItem();
            try {
                mItem.parseJson(obj);
            } catch (JSONException e) {
            }
        }
    }
    
    public AccountModelItem getAccountModelItem(){
        return mItem;
    }
    
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("source", this.source + "");
        // Every other field is put as-is, so null fields reach the base getParams overload as null
        // values.
        parmas.put("unionid", this.unionid );
        parmas.put("province", this.province );
        parmas.put("city", this.city );
        parmas.put("nickname", this.nickname );
        parmas.put("avatar", this.avatar );
        parmas.put("mobile", this.mobile );
        parmas.put("code", this.code );
        parmas.put("sex", this.sex );
        parmas.put("kid", this.kid );
        parmas.put("uids", this.uids );
        // The voice path is sent both as this parameter and as the upload file in makeRequestTask.
        parmas.put("voice", this.voice );
        parmas.put("timespan", this.timespan );
        parmas.put("info", info );
        parmas.put("client_id", client_id);
        return getParams(parmas);
    }
    
    public HttpRequestTask.UploadFile getUpLoadFile() {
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
        // Unlike EditInfoRequestModel, the voice file is attached unconditionally, even when voice
        // is null.
        task.addUploadFile(getUpLoadFile());
        return task;
    }

}
