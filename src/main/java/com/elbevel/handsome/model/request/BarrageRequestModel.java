/*
 * Fetches barrage data for one user and caches the raw response under a key made from the category
 * path and uid. parseJson fills a BarrageModelItem from the response data and sets it to null if
 * that parse throws.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.BarrageModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BarrageRequestModel extends BaseRequestModel {

	private String uid;
	private BarrageModelItem mItem;
	private int nextpage;

	public BarrageRequestModel(String uid) {
		this.uid = uid;
		this.nextpage = nextpage;
	}

	public BarrageModelItem getmItem() {
		return mItem;
	}

	@Override
	protected String getCategoryName() {
		return "/tools/barrage";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@SuppressWarnings("unchecked")
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("token", AppConfig.currentUser.getToken());
		params = getParams(params);
		return params;
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/tools/barrage";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		// The item is created before parsing, and the catch resets it to null. So a non-null mItem
		// means parseJson(data) finished without a JSONException.
		mItem = new BarrageModelItem();
		try {
			mItem.parseJson(data);
		} catch (JSONException e) {
			e.printStackTrace();
			mItem = null;
		}
	}

	@Override
	public String getCacheKey() {
		// Category path plus uid, so each user's response gets its own cache entry, which the base
		// parseJson writes on network replies.
		return getCategoryName() + uid;
	}

	@Override
	protected int getHttpMethod() {
		// Returns 0 in place of the inherited HTTP method value.
		return 0;
	}
}
