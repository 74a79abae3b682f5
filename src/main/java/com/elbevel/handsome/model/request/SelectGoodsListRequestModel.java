/*
 * Loads one chosen entry by id. The response data object becomes a SelectModelItem, and the same
 * JSON is also handed to parseJson2 to read its goods as GoodsModelItem.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.SelectModelItem;

import java.util.HashMap;

import org.json.JSONObject;

import com.elbevel.base.http.Request;

public class SelectGoodsListRequestModel extends BaseRequestModel {
	private SelectModelItem mItem;
	private String id;

	public SelectGoodsListRequestModel(String id) {
		this.id = id;
	}

	@Override
	public String getCacheKey() {
		// Appends the id so that each entry has its own cache key; id "12" gives
		// "/api/home/get_one_chosen12".
		return getCategoryName() + id;
	}

	@Override
	protected String getCategoryName() {
		return "/api/home/get_one_chosen";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		// The id is sent under the name "jid".
		map.put("jid", id);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/home/get_one_chosen";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	public SelectModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject mObj = getJSONObjectData(json);
		// Built straight from the data object with no exception handling here, and mItem is
		// replaced on every parse.
		mItem = new SelectModelItem(mObj);

		// Runs after mItem is set, and takes the whole response string rather than the data
		// object.
		parseJson2(GoodsModelItem.class.getName(), json);
	}
}
