/*
 * Builds a login request that carries a third-party user's identity and profile fields, and turns
 * the server's reply into an AccountModelItem. The overridden hooks give BaseRequestModel its
 * category name, URL, key and parameter map. parseJson runs the base parse first and builds the
 * account item only when no error was found, so getAccountModelItem returns null until a reply
 * parses without error.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatLoginRequestModel extends BaseRequestModel {

    /**
     * 微信登录
     */
    public final static int SOURCE_WECATE = 1;
    /**
     * 新浪
     */
    public final static int SOURCE_SINA = 2;
    /**
     * 手机验证码登录
     */
    public final static int SOURCE_MOBILE = 3;

    /**
     * Stays null until an error-free reply is parsed; a JSONException while filling it is
     * swallowed, so the item may be only partly filled.
     */
    AccountModelItem mItem;
    private String unionid;
    private String province;
    private String city;
    private String nickname;

    private String avatar;
    private String client_id;

    public WeChatLoginRequestModel(String unionid, String province, String city, String nickname, String avatar, String client_id) {

        this.unionid = unionid;
        this.province = province;
        this.city = city;
        this.nickname = nickname;
        this.avatar = avatar;
        this.client_id = client_id;
    }

    @Override
    protected String getCategoryName() {
        return "login";
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.handsome-app.example/api/user/weixin_login";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public void parseJson(String json, Request task) {
        // The base parse must run first so that hasError reflects this reply before the item is
        // built.
        super.parseJson(json, task);
        JSONObject obj = this.getJSONObjectData(json);
        if (!hasError()) {
            mItem = new AccountModelItem();
            try {
                mItem.parseJson(obj);
            } catch (JSONException e) {
            }
        }
    }

    public AccountModelItem getAccountModelItem() {
        return mItem;
    }

    /**
     * Every field is sent, including null ones, since HashMap accepts null values.
     */
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("unionid", unionid);
        parmas.put("province", province);
        parmas.put("city", city);
        parmas.put("nickname", nickname);
        parmas.put("avatar", avatar);
        parmas.put("client_id", client_id);

        // The six fields are handed to the base class overload, which produces the final map.
        return getParams(parmas);
    }
}
