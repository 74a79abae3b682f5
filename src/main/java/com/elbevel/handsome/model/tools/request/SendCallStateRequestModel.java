/*
 * Sends a call-state type with the session token and keeps the parsed reply. parseJson runs the
 * inherited parsing, takes the object from getJSONObjectData and fills a fresh RankAbleModelItem,
 * which getMcheckItem returns afterwards.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RankAbleModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCallStateRequestModel extends BaseRequestModel {
	private String type;
	/**
	 * Null until parseJson first runs; each later parseJson call replaces it with a new item.
	 */
	private RankAbleModelItem mcheckItem;

	public SendCallStateRequestModel(String type) {
		this.type = type;
	}

	@Override
	protected String getCategoryName() {
		return "tools/call_auto_new";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	public RankAbleModelItem getMcheckItem() {
		return mcheckItem;
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("token", AppConfig.currentUser.getToken());
		// The type string is sent unchanged.
		params.put("type", type);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/tools/call_auto_new";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject jsonObject = getJSONObjectData(json);
		mcheckItem = new RankAbleModelItem();
		// A JSONException is caught and ignored, so mcheckItem still refers to the new item rather
		// than becoming null.
		try {
			mcheckItem.parseJson(jsonObject);
		} catch (JSONException e) {
		}
	}
}
