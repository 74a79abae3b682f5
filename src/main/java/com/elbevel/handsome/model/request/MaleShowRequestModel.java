/*
 * Loads one user's boy show page. getParams sends uid, page and the current user's token. A single
 * reply fills two results: the object returned by getJSONObjectData goes into a new
 * MaleShowModelItem, which getmItem exposes. The same JSON is then passed to parseJson2 with the
 * NsHeadModelItem class name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.MaleShowModelItem;
import com.elbevel.handsome.model.NsHeadModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MaleShowRequestModel extends BaseRequestModel {

	private String uid;
	private int nextpage;

	public MaleShowRequestModel(String uid, int nextpage) {
		this.uid = uid;
		this.nextpage = nextpage;
	}

	@Override
	public String getCacheKey() {
		// The key is the category plus uid, so uid "12" gives "/user/boyshow12". nextpage is left
		// out, so all pages of one user map to the same key.
		return getCategoryName() + uid;
	}

	@Override
	protected String getCategoryName() {
		return "/user/boyshow";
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
		return "http://api.app.example/api/user/boyshow";
	}

	public MaleShowModelItem getmItem() {
		return mItem;
	}

	private MaleShowModelItem mItem;

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject jsonObjectData = getJSONObjectData(json);
		// When no data object comes back, mItem keeps whatever the previous parse left, which is
		// null on a fresh instance.
		if (jsonObjectData != null) {
			try {
				mItem = new MaleShowModelItem();
				mItem.parseJson(jsonObjectData);
			} catch (JSONException e) {
			}
		}

		// This runs whether or not the item parse threw, because that exception is swallowed
		// above.
		parseJson2(NsHeadModelItem.class.getName(), json);
	}
}
