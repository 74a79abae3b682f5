/*
 * Reports the current user's app version and device info to the user-extend endpoint. The response
 * gets only the base class parsing.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SystemInfoRequestModel extends BaseRequestModel {
	@Override
	protected String getCategoryName() {
		return "/api/user/user_extend";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		// Concatenating with "" turns the version into text whatever its type.
		map.put("version", "" + AppConfig.appVersion);
		// The same fixed value is sent on every call.
		map.put("mtype", "2");
		map.put("minfo", AppConfig.deviceInfo);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/user_extend";
	}

	/**
	 * Adds nothing to the base parsing and keeps no result on this object. With no getHttpMethod
	 * override, the base class's method applies.
	 */
	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
