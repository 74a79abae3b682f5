/*
 * Asks for the current user's unread message count, using the token from AppConfig.currentUser.
 * Each reply builds a fresh UnReadMsgModelItem, fills it from the object returned by
 * getJSONObjectData, and exposes it through getmItem. This class gives no getCacheKey override.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.UnReadMsgModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgUnReadRequestModel extends BaseRequestModel {

	@Override
	protected String getCategoryName() {
		return "/api/user/unread_num";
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
		return "http://api.app.example/api/user/unread_num";
	}

	public UnReadMsgModelItem getmItem() {
		return mItem;
	}

	private UnReadMsgModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);
		// The item is created before parsing, so once parseJson returns, getmItem is not null.
		// This holds even when the item's parse threw a JSONException, because that exception is
		// swallowed.
		mItem = new UnReadMsgModelItem();
		try {
			mItem.parseJson(jsonObjectData);
		} catch (JSONException e) {
		}
	}
}
