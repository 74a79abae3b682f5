package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The latest app version: download url (empty when up to date), title, message and status
 * ("1" when the update is required: cancelling it quits the app).
 */
public class UpdateModelItem extends BaseModelItem {

	private String url;
	private String title;
	private String msg;
	private String status;

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		url = jsonObj.optString("url");
		title = jsonObj.optString("title");
		msg = jsonObj.optString("msg");
		status = jsonObj.optString("status");
		return true;
	}
}
