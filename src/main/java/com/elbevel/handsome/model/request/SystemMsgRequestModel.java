/*
 * Fetches one page of system messages for the current user, sending the page, uid and token, and
 * reads the entries as SystemMsgModelItem through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SystemMsgModelItem;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SystemMsgRequestModel extends BaseRequestModel {
	private int nextPage;

	public SystemMsgRequestModel(int nextPage) {
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey() {
		// The page number is left out of the key, so every page shares one cache key.
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/msg/systems";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nextpage", nextPage + "");
		// Both uid and token come from AppConfig.currentUser, which must be set.
		map.put("uid", AppConfig.currentUser.getUid());
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/msg/systems";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(SystemMsgModelItem.class.getName(), json);
	}
}
