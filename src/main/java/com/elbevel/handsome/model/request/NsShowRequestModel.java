/*
 * Loads one user's ns show page. getParams sends uid, page and the current user's token. parseJson
 * fills a new NsShowModelItem, returned by getmItem, from the object returned by
 * getJSONObjectData. It then passes the same JSON to parseJson2 with the NsGoodsModelItem class
 * name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsGoodsModelItem;
import com.elbevel.handsome.model.NsShowModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NsShowRequestModel extends BaseRequestModel {

	private String uid;
	private int nextpage;

	public NsShowRequestModel(String uid,int nextpage) {
		this.uid = uid;
		this.nextpage = nextpage;
	}

	@Override
	public String getCacheKey() {
		// Uid "8" gives "/user/nsshow8". nextpage is not part of the key, so all pages of one user
		// share it.
		return getCategoryName() + uid;
	}

	@Override
	protected String getCategoryName() {
		return "/user/nsshow";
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
		params.put("uid", uid);
		params.put("nextpage", "" + nextpage);
		params.put("token", AppConfig.currentUser.getToken());

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/user/nsshow";
	}

	public NsShowModelItem getmItem() {
		return mItem;
	}

	private NsShowModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject jsonObjectData = getJSONObjectData(json);

		mItem = new NsShowModelItem();
		try {
			mItem.parseJson(jsonObjectData);
		} catch (JSONException e) {
		}

		// This runs even when the item parse threw, because that exception is swallowed just
		// above.
		parseJson2(NsGoodsModelItem.class.getName(), json);
	}
}
