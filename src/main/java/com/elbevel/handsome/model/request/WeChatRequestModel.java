/*
 * Requests WeChat user info using an access token and openid given at construction plus a fixed
 * language, and its full URL points at the WeChat host rather than the app's own server. The
 * response's data object is parsed into a WeChatModelItem that getmItem returns.
 */
package com.elbevel.handsome.model.request;

import android.util.Log;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.WeChatModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatRequestModel extends BaseRequestModel {
	private WeChatModelItem mItem;
	private String access_token;
	private String openid;
	/**
	 * Sent as the lang parameter, and no setter changes it.
	 */
	private String lang = "zh_CN";
	public WeChatRequestModel(String access_token,String openid){
		this.access_token = access_token;
		this.openid = openid;
	}
	@Override
	protected String getCategoryName() {
		return "/api/pub/version";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("access_token", access_token);
		params.put("openid", openid);
		params.put("lang", lang);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.weixin.qq.com/cgi-bin/user/info";
	}

	public WeChatModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String jsonStr, Request r) {
		super.parseJson(jsonStr, r);
		Log.e("", "wechatjson"+jsonStr);
		try {
			JSONObject jobj = getJSONObjectData(jsonStr);
			// If no data object is found, mItem keeps any earlier value; a JSONException while
			// filling the new item clears it to null.
			if (null != jobj){
				mItem = new WeChatModelItem();
				mItem.parseJson(jobj);
			}
		} catch (JSONException e) {
			mItem = null;
		}
	}

}
