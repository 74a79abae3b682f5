/*
 * Fetches the nv user list for the current user under a fixed cache key. parseJson builds an
 * NsUserModelItem from the object returned by getJSONObjectData, but only when that object exists,
 * and getmItem returns it.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsUserModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NsUserRequestModel extends BaseRequestModel {

	@Override
	public String getCacheKey() {
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/user/nv_user_list";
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
		return "http://api.app.example/api/user/nv_user_list";
	}

	public NsUserModelItem getmItem() {
		return mItem;
	}

	private NsUserModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);

		// Without a data object, mItem keeps its previous value, which is null on a fresh
		// instance. With one, a new item replaces it even if its parse throws a JSONException,
		// which is swallowed.
		if (jsonObjectData != null) {
			mItem = new NsUserModelItem();
			try {
				mItem.parseJson(jsonObjectData);
			} catch (JSONException e) {
			}
		}
	}
}
