/*
 * Queries the external user-info endpoint with an access token, an open id and a fixed zh_CN
 * language. It parses the response body into a WeixinUserInfoResponse that exposes the user's
 * province and city.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinUserInfoRequest extends BaseRequestModel {

	/**
	 * @return the response
	 */
	public WeixinUserInfoResponse getResponse() {
		return response;
	}

	private String accessToken;

	private String openId;
	
	private WeixinUserInfoResponse response;

	public WeixinUserInfoRequest(String accessToken, String openId) {
		super();
		this.accessToken = accessToken;
		this.openId = openId;
	}

	@Override
	protected String getCategoryName() {
		return "https://api.weixin.qq.com/sns/userinfo";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("lang", "zh_CN");
		params.put("access_token", accessToken);
		params.put("openid", openId);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.weixin.qq.com/sns/userinfo";
	}

	@Override
	public void parseJson(String json, Request request) {
		// The base parseJson is not called, and the whole body is parsed rather than a data field.
		// The response object exists even when parsing fails, and its province and city are then
		// empty.
		response = new WeixinUserInfoResponse();
		
		try {
			response.parseJson(new JSONObject(json));
		} catch (JSONException e) {

		}
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

}
