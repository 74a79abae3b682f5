/*
 * Sends a mobile number, the code received for it and a client id to the mobile login endpoint. On
 * success, it parses the response's data object into a UserInfo.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileLoginRequest extends BaseRequestModel {

	private String mobile;

	private String code;

	private String clientId;

	/**
	 * Stays null when the server reports an error, so callers must check the result of getUserInfo
	 * before using it.
	 */
	UserInfo userInfo;

	public MobileLoginRequest(String mobile, String code, String clientId) {
		this.mobile = mobile;
		this.code = code;
		this.clientId = clientId;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	protected String getCategoryName() {
		return "login";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("client_id", clientId);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/mobile_login";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		if (hasError() == false) {
			userInfo = new UserInfo();
			try {
				// A JSONException during parsing is ignored, and the partly filled UserInfo is
				// kept.
				userInfo.parseJson(data);
			} catch (JSONException e) {
			}
		}
	}
}
