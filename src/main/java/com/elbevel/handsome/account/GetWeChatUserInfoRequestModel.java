/*
 * Request model for the WeChat sns/userinfo endpoint, which takes an access token and an openid.
 * It uses method value 0 and bypasses the base parseJson, so no base error state is set from this
 * response. The parsed WeChatUserInfoModelItem is returned by getAccountModelItem.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWeChatUserInfoRequestModel extends BaseRequestModel {
    
    private WeChatUserInfoModelItem mItem;
    private String access_token;
    private String openid;

    public GetWeChatUserInfoRequestModel(String access_token,String openid){
        this.access_token=access_token;
        this.openid=openid;
    }

    @Override
    protected String getCategoryName() {
        return "https://api.weixin.qq.com/sns/userinfo";
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.weixin.qq.com/sns/userinfo";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
    
    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public void parseJson(String json, Request task){
        // the response is the bare user object, so it is parsed directly
        mItem = new WeChatUserInfoModelItem();
        try {
            // Malformed JSON is ignored and leaves an empty item, not null.
            mItem.parseJson(new JSONObject(json));
        } catch (JSONException e) {
        }
    }

    public WeChatUserInfoModelItem getAccountModelItem(){
        return mItem;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        // The lang parameter is fixed to zh_CN for every request.
        parmas.put("lang", "zh_CN");
        parmas.put("access_token", access_token);
        parmas.put("openid", openid);
        return getParams(parmas);
    }
}
