/*
 * Sends a share conversion request with a type, goods ids, a goddess_uid and a boy_id. It then
 * parses the response data object into a ShareContentModelItem, which getmItem exposes.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ShareContentModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.elbevel.base.http.Request;

public class ShareConvertRequestModel extends BaseRequestModel {
	/**
	 * Stays null until parseJson runs. After a parse it is always a new item, even when filling it
	 * failed.
	 */
	private ShareContentModelItem mItem;
	private String type;
	private String gids;
	private String goddess_uid;
	private String boy_id;

	public ShareConvertRequestModel(String type, String gids, String goddess_uid, String boy_id) {
		this.type = type;
		this.gids = gids;
		this.goddess_uid = goddess_uid;
		this.boy_id = boy_id;
	}

	@Override
	protected String getCategoryName() {
		return "/api/config/share_convert";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		map.put("type", type);
		// gids goes out as a single string, so any joining of several ids is left to the caller.
		map.put("gids", gids);
		map.put("goddess_uid", goddess_uid);
		map.put("boy_id", boy_id);
		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/config/share_convert";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	public ShareContentModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject mObj = getJSONObjectData(json);
		// A JSONException here is swallowed, and the item keeps whatever fields were read before
		// the failure. Callers therefore cannot tell a failed parse from a sparse one.
		mItem = new ShareContentModelItem();
		try {
			mItem.parseJson(mObj);
		} catch (JSONException e) {
		}
	}
}
