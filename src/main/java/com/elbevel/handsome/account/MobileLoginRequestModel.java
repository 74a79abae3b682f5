/*
 * Request model that logs in with a mobile number and a code. It shares the login category with
 * LoginRequestModel but posts to the mobile_login endpoint with only three parameters. As in
 * LoginRequestModel, the AccountModelItem is built only when the base class reports no error, so
 * getAccountModelItem returns null after a failed login or before any parse.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileLoginRequestModel extends BaseRequestModel {

    private String mobile;
    private String code;
    private String client_id;

    AccountModelItem mItem;
    
    public MobileLoginRequestModel(String mobile, String code, String client_id) {
        this.mobile = mobile;
        this.code = code;
        this.client_id=client_id;
    }

    @Override
    protected String getCategoryName() {
        return "login";
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/mobile_login";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
    
    @Override
    public void parseJson(String json, Request task){
        super.parseJson(json, task);
        JSONObject obj = getJSONObjectData(json);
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
        parmas.put("mobile", this.mobile );
        parmas.put("code", this.code );
        // client_id is sent alongside the credentials. None of the three values is checked for
        // null.
        parmas.put("client_id", this.client_id );
        return getParams(parmas);
    }
}
