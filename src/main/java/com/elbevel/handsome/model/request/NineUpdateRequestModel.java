/*
 * Asks for an update of one feed entry, named by fid, on behalf of the current user. On every
 * reply, parseJson replaces mItem with a new NineUpdateModelItem and fills it from the object
 * returned by getJSONObjectData. getmItem returns that item.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NineUpdateModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NineUpdateRequestModel extends BaseRequestModel {

	private String fid;

	public NineUpdateRequestModel(String fid) {
		this.fid = fid;
	}

	@Override
	public String getCacheKey() {
		// The key does not include fid, so requests for different feeds share one cache key.
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/feed_update";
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
		params.put("fid", fid);

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/goods/feed_update";
	}

	public NineUpdateModelItem getmItem() {
		return mItem;
	}

	private NineUpdateModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);

		mItem = new NineUpdateModelItem();
		try {
			// A JSONException here is swallowed, and mItem stays set to the new object, not null.
			mItem.parseJson(jsonObjectData);
		} catch (JSONException e) {
		}

	}
}
