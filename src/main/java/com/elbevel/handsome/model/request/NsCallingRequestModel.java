/*
 * Fetches tool info for the current user under a fixed cache key, sending only a token. parseJson
 * builds an NsCallingModelItem from the object returned by getJSONObjectData, and getmItem makes
 * it available.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsCallingModelItem;

import java.util.HashMap;

import org.json.JSONObject;

public class NsCallingRequestModel extends BaseRequestModel {

	@Override
	public String getCacheKey() {
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/tools/info";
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
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/tools/info";
	}

	public NsCallingModelItem getmItem() {
		return mItem;
	}

	private NsCallingModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject jsonObjectData = getJSONObjectData(json);
		// When no data object comes back, nothing is built and mItem keeps its earlier value. That
		// value is null on a fresh instance, so callers must check for null.
		if (jsonObjectData != null) {
			mItem = new NsCallingModelItem(jsonObjectData);
		}
	}
}
