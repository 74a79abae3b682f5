/*
 * Describes the check_percentage request: its path, full URL and a parameter map holding the
 * current user's token. When a response arrives, parseJson turns the data object into a
 * RankAbleModelItem, which getmItem returns.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RankAbleModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpRankAbleRequestModel extends BaseRequestModel {
	/**
	 * Set only by parseJson and null until a response has been parsed.
	 */
	private RankAbleModelItem mItem;

	@Override
	protected String getCategoryName() {
		return "/api/relation/check_percentage";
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
		return "https://api.service.example/api/relation/check_percentage";
	}
	
	public RankAbleModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String jsonStr, Request r) {
		super.parseJson(jsonStr, r);
		
		JSONObject jObj = getJSONObjectData(jsonStr);
		// A fresh item is built on every parse, so a JSONException while filling it leaves this
		// partially filled item in place rather than null.
		mItem = new RankAbleModelItem();
		try {
			mItem.parseJson(jObj);
		} catch (JSONException e) {
		}
	}
}
