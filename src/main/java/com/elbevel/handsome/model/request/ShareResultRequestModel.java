/*
 * Reports a feed share for one fid and parses the response data object into a CommonModelItem,
 * which getmItem returns.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CommonModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.elbevel.base.http.Request;

public class ShareResultRequestModel extends BaseRequestModel {
	private CommonModelItem mItem;
	private String fid;

	public ShareResultRequestModel(String fid) {
		this.fid = fid;
	}

	@Override
	public String getCacheKey() {
		// The fid is appended so that each feed has its own cache key; fid "88" gives
		// "/api/config/feed_share88".
		return getCategoryName() + fid;
	}

	@Override
	protected String getCategoryName() {
		return "/api/config/feed_share";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		map.put("fid", fid);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/config/feed_share";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	public CommonModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject mObj = getJSONObjectData(json);
		// A new item replaces the old one on every parse. A JSONException from filling it is
		// swallowed, which leaves the item non-null and possibly only partly filled.
		mItem = new CommonModelItem();
		try {
			mItem.parseJson(mObj);
		} catch (JSONException e) {
		}
	}
}
