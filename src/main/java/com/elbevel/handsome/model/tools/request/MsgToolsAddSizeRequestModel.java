/*
 * Submits height, weight and age, plus an optional price type and goddess_uid, to tools/size_add,
 * then reads the returned user data into a UserInfo. getParams adds the two optional keys only
 * when they are non-empty. parseJson fills mItem only when the base class reports no error, and
 * getAccountModelItem returns that UserInfo.
 */
package com.elbevel.handsome.model.tools.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Msg Add Size
 */
public class MsgToolsAddSizeRequestModel extends BaseRequestModel {
    /**
     * Null before parsing and after an error response; otherwise it is set, even if its own
     * parseJson throws partway.
     */
    UserInfo mItem;
    private String height;    //	身高
    private String weight;    //	体重
    private String uid;//	用户id
    private String age;
    private String price_type;
    private String goddess_uid; //	女神的ＩＤ

    public MsgToolsAddSizeRequestModel(String uid, String height, String weight, String age, String type, String goddess_uid) {
        this.uid = uid;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.price_type = type;
        this.goddess_uid = goddess_uid;
    }

    public UserInfo getAccountModelItem() {
        return mItem;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/tools/size_add";
    }

    @Override
    protected String getCategoryName() {
        return "tools/size_add";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("height", height);
        params.put("weight", weight);
        params.put("uid", uid);
        params.put("age", age);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves price_type out of the
        // request entirely.
        if (!TextUtils.isEmpty(price_type)) {
            params.put("price_type", price_type);
        }
        if (!TextUtils.isEmpty(goddess_uid)) {
            params.put("goddess_uid", goddess_uid);
        }
        return getParams(params);
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        JSONObject obj = getJSONObjectData(json);
        // This is checked after super.parseJson; on an error, no UserInfo is created.
        if (!hasError()) {
            mItem = new UserInfo();
            try {
                // A JSONException is swallowed here, which leaves mItem as a created but possibly
                // incomplete UserInfo.
                mItem.parseJson(obj);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
}
