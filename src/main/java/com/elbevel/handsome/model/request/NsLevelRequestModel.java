/*
 * Fetches the current user's level, using the token from AppConfig.currentUser, under the fixed
 * key "/api/user/ns_level". Each reply builds a new NsLevelModelItem from the object returned by
 * getJSONObjectData and exposes it through getmItem.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsLevelModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NsLevelRequestModel extends BaseRequestModel {

	@Override
	public String getCacheKey() {
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/user/ns_level";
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
		return "http://api.app.example/api/user/ns_level";
	}

	public NsLevelModelItem getmItem() {
		return mItem;
	}

	private NsLevelModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);

		// The new item replaces any earlier one before parsing starts. If parsing throws a
		// JSONException, it is swallowed and the item stays in place, not null.
		mItem = new NsLevelModelItem();
		try {
			mItem.parseJson(jsonObjectData);
		} catch (JSONException e) {
		}

	}
}
