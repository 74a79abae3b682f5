/*
 * Builds the version-check request from the current user's token, the app's version name and a
 * type value, and turns the response's data object into an UpdateModelItem that getmItem returns.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.UpdateModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRequestModel extends BaseRequestModel {
	/**
	 * Sent as the type parameter; nothing in this class changes it from "0".
	 */
	private String type = "0";
	private UpdateModelItem mItem;
	@Override
	protected String getCategoryName() {
		return "/api/pub/version";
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
		params.put("version", AppConfig.versionName);
		params.put("type", type);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.service.example/api/pub/version";
	}

	public UpdateModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String jsonStr, Request r) {
		super.parseJson(jsonStr, r);
		try {
			JSONObject jobj = getJSONObjectData(jsonStr);
			// When no data object comes back, mItem keeps its previous value; a JSONException
			// while filling the new item resets it to null.
			if (null != jobj){
				mItem = new UpdateModelItem();
				mItem.parseJson(jobj);
			}
		} catch (JSONException e) {
			mItem = null;
		}
	}

}
