/*
 * Fetches one user's profile by uid, sending the current user's token with it. It parses the
 * response's data object into a UserInfo, which getUserInfo returns once parseJson has run.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends BaseRequestModel {

	private String uid;

	private UserInfo userInfo;

	/**
	 * @param uid
	 */
	public UserInfoRequest(String uid) {
		super();
		this.uid = uid;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	protected String getCategoryName() {
		return "/api/user/get_userinfo";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// AppConfig.currentUser must already be set, because its token is read while the
		// parameters are built.
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/get_userinfo";
	}

	@Override
	public void parseJson(String json, Request request) {

		super.parseJson(json, request);

		JSONObject data = getJSONObjectData(json);
		// Unlike the login requests, a UserInfo is built even when the response reports an error,
		// and a JSONException is silently dropped.
		userInfo = new UserInfo();
		try {
			userInfo.parseJson(data);
		} catch (JSONException e) {
		}
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

}
