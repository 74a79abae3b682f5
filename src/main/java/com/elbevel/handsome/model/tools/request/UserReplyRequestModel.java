/*
 * Sends a request for one uid with the session token. parseJson only runs the inherited parsing
 * and keeps no result of its own.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

public class UserReplyRequestModel extends BaseRequestModel {
	private String uid;

	public UserReplyRequestModel(String uid) {
		this.uid = uid;
	}

	@Override
	protected String getCategoryName() {
		return "/api/user/user_reply";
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
		HashMap<String, String> params = new HashMap<>();
		params.put("token", AppConfig.currentUser.getToken());
		// The uid is sent unchanged, and a null uid is stored as a null map value.
		params.put("uid", uid);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/user_reply";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
