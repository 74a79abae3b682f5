/*
 * Requests the wish list for one uid and keeps the parsed result. getParams sends the token and
 * the uid. parseJson runs the inherited parsing, takes the object from getJSONObjectData and fills
 * a fresh WishModelItem, which getmItem returns.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.WishModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgToolsWishRequestModel extends BaseRequestModel {
	/**
	 * Null both before parseJson runs and after a parse that throws JSONException, so callers of
	 * getmItem must check for null.
	 */
	private WishModelItem mItem;
	private String uid;

	public MsgToolsWishRequestModel(String uid) {
		this.uid = uid;
	}

	@Override
	public String getCacheKey() {
		// For example, uid "7" gives "/tools/lack_sortlist7".
		return "/tools/lack_sortlist" + uid;
	}

	@Override
	protected String getCategoryName() {
		return "/tools/lack_sortlist";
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
		HashMap<String, String> params = new HashMap<>();
		params.put("token", AppConfig.currentUser.getToken());
		params.put("uid", uid);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/tools/lack_sortlist";
	}

	public WishModelItem getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject jsonObject = getJSONObjectData(json);
		mItem = new WishModelItem();
		try {
			mItem.parseJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike the size and style requests, a failed parse clears the item instead of
			// keeping the new instance.
			mItem = null;
		}
	}
}
