/*
 * Request model that fetches a user's profile by uid and sends the current account token with it.
 * Unlike the login models, parseJson fills a new AccountModelItem even when the base class reports
 * an error, so getAccountModelItem is non-null once parseJson returns.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoRequestModel extends BaseRequestModel {

    private AccountModelItem mItem;
    private String uid;
    public GetUserInfoRequestModel(String uid) {
        this.uid=uid;
    }

    @Override
    protected String getCategoryName() {
        return "/api/user/get_userinfo";
    }
    
    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/get_userinfo";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    /**
     * Overrides the base HTTP method with 0, as GetWeChatUserInfoRequestModel also does.
     */
    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public void parseJson(String json, Request task) {
        super.parseJson(json, task);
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
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("uid", uid);
        // Requires Common._AccountInfo to be non-null when the params are built.
        parmas.put("token", Common._AccountInfo.getmToken() );
        return getParams(parmas);
    }
}
