/*
 * Unfollows the users in uids, sending that string with the token. The response gets only the base
 * parsing.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class UnFollowRequestModel extends BaseRequestModel {
	private String uids;

	public UnFollowRequestModel(String uids) {
		this.uids = uids;
	}

	@Override
	protected String getCategoryName() {
		return "home/unfollow";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		// uids is passed through as given, so a null value becomes a null map value.
		map.put("uids", uids);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/home/unfollow";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		// Keeps no result, so callers learn only what the base parsing records.
		super.parseJson(json, request);

	}
}
