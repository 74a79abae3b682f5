/*
 * Requests the ns home data for a token the caller supplies, and gives no cache key override. Each
 * reply builds a new NsHomeModelItem from the object returned by getJSONObjectData and exposes it
 * through getmItem.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.NsHomeModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NsHomeRequestModel extends BaseRequestModel {

	public NsHomeRequestModel(String token) {
		this.token = token;
	}

	@Override
	protected String getCategoryName() {
		return "ns_home";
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
		params.put("token", token);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/user/ns_home";
	}

	public NsHomeModelItem getmItem() {
		return mItem;
	}

	private NsHomeModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);

		// The item is created before parsing, so even when a JSONException is swallowed, a
		// non-null item replaces the previous one.
		mItem = new NsHomeModelItem();
		try {
			mItem.parseJson(jsonObjectData);
		} catch (JSONException e) {
		}
	}

	private String token;
}
