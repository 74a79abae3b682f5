/*
 * Fetches the kind list and sends no parameters of its own. parseJson runs the inherited parsing,
 * then builds one IdNameModelItem per element of the "data" array and appends it to the inherited
 * mItemList.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.IdNameModelItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class KindListRequestModel extends BaseRequestModel {

	@Override
	public String getCacheKey() {
		// The key equals the category name, so there is only one cached entry for this request.
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "/api/home/kind_list";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/home/kind_list";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		// Any exception is swallowed, including the one thrown when "data" is missing and
		// dataArray is null. Items appended before a failure stay in mItemList.
		try {
			JSONObject jsonObjectData = new JSONObject(json);
			JSONArray dataArray = jsonObjectData.optJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject aWordsJson = dataArray.getJSONObject(i);
				IdNameModelItem topImageModelItem = new IdNameModelItem(aWordsJson);
				mItemList.add(topImageModelItem);
			}
		} catch (Exception e) {
		}
	}
}
