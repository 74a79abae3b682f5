/*
 * Fetches the share settings for one feed, identified by fid, and reads the data object into a
 * ConfigFeedShareModelItem.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ConfigFeedShareModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFeedShareRequestModel extends BaseRequestModel {

	private ConfigFeedShareModelItem mItem;
	private String fid;

	public ConfigFeedShareRequestModel(String fid) {
		super();
		this.fid = fid;
	}

	@Override
	protected String getCategoryName() {
		return "/api/config/feed_get_share";
	}

	@Override
	protected String getMd5Key() {

		return "";
	}

	public ConfigFeedShareModelItem getmItem() {
		return mItem;
	}

	@SuppressWarnings("unchecked")
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// fid is sent as given, including null. No cache key is defined, so each call goes to the
		// network.
		params.put("fid", fid);
		params.put("token", AppConfig.currentUser.getToken());
		params = getParams(params);
		return params;
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/config/feed_get_share";
	}

	@Override
	protected int getHttpMethod() {

		// Returns 0 in place of the inherited HTTP method value.
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		// Built before parsing, so mItem is never null after parseJson. A JSONException leaves it
		// partly filled, and it is also built when hasError is true.
		mItem = new ConfigFeedShareModelItem();
		try {
			mItem.parseJson(data);
		} catch (JSONException e) {

		}
	}

}
