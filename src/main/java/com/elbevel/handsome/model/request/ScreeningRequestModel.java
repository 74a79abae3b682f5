/*
 * Builds the request for the filter-list search endpoint from eight filter strings and turns the
 * response data object into a ScreeningModelItem. The constructor stores the filters, getParams
 * sends them with the current user's token, and parseJson fills the item that getmItem returns
 * afterwards.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ScreeningModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.elbevel.base.http.Request;

public class ScreeningRequestModel extends BaseRequestModel {
	/**
	 * Null until parseJson runs, and reset to null when filling it throws a JSONException, so
	 * callers must null-check it.
	 */
	private ScreeningModelItem mItem;
	private String tid;
	private String uuid;
	private String kid;
	private String attr ;
	private String minprice ;
	private String maxprice ;
	private String height;
	private String weight;

	public ScreeningRequestModel(String tid, String uuid, String kid, String attr, String minprice, String maxprice, String height, String weight) {
		this.tid = tid;
		this.uuid = uuid;
		this.kid = kid;
		this.attr = attr;
		this.minprice = minprice;
		this.maxprice = maxprice;
		this.height = height;
		this.weight = weight;
	}

	@Override
	public String getCacheKey() {
		// The key is the category name alone, so every filter combination maps to the same cache
		// key.
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/search/filter_lists";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Needs AppConfig.currentUser to be set. Filter fields that are null are stored as null
		// values, which HashMap accepts.
		map.put("token", AppConfig.currentUser.getToken());
		map.put("tid", tid);
		map.put("uuid", uuid);
		map.put("kid", kid);
		map.put("attr", attr);
		map.put("minprice", minprice);
		map.put("maxprice", maxprice);
		map.put("height", height);
		map.put("weight", weight);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/search/filter_lists";
	}

	public ScreeningModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		// Base parsing of the same string runs first, before the data object is read.
		super.parseJson(json, request);

		JSONObject mObj = getJSONObjectData(json);
		mItem = new ScreeningModelItem();
		try {
			mItem.parseJson(mObj);
		} catch (JSONException e) {
			e.printStackTrace();
			// Drops the partly filled item so that getmItem reports a failed parse as null.
			mItem = null;
		}
	}
}
