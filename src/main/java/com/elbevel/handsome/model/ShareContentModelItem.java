/*
 * Holds the four sharing fields of a JSON response. There is no JSON constructor, so the caller
 * creates the item and calls parseJson. parseJson reads share_url, share_title, share_msg and
 * share_img with optString, which gives an empty string for a missing key.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareContentModelItem extends BaseModelItem {
	private String share_url;
	private String share_title;
	private String share_msg;
	private String share_img;

	public String getShare_img() {
		return share_img;
	}

	public String getShare_msg() {
		return share_msg;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		share_url = jsonObj.optString("share_url");
		share_title = jsonObj.optString("share_title");
		share_msg = jsonObj.optString("share_msg");
		share_img = jsonObj.optString("share_img");
		return true;
	}
}
