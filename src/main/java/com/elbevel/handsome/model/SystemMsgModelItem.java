/*
 * Holds one system message read from the "data" object nested inside the given JSON. The
 * constructor unwraps "data" and passes it to parseJson, which fills the message and sharing
 * fields. The constructor prints and swallows a JSONException, so a missing "data" leaves every
 * field null.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgModelItem extends BaseModelItem {

	private String link;
	private String img;
	private String info;
	private String time;
	private String format_time;
	private String share_img;
	private String share_title;
	private String share_info;
	private String share_link;

	public SystemMsgModelItem(JSONObject jb) {
		try {
			parseJson(jb.getJSONObject("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getFormat_time() {
		return format_time;
	}

	public String getImg() {
		return img;
	}

	public String getInfo() {
		return info;
	}

	public String getLink() {
		return link;
	}

	public String getShare_img() {
		return share_img;
	}

	public String getShare_info() {
		return share_info;
	}

	public String getShare_link() {
		return share_link;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getTime() {
		return time;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		link = jsonObj.optString("link");
		img = jsonObj.optString("img");
		info = jsonObj.optString("info");
		time = jsonObj.optString("time");
		format_time = jsonObj.optString("format_time");
		// The share keys use getString, so a missing one throws; it and the following share fields
		// stay null, while the optString fields above keep their values.
		share_img = jsonObj.getString("share_img");
		share_title = jsonObj.getString("share_title");
		share_info = jsonObj.getString("share_info");
		// share_link is read from the "share_url" key.
		share_link = jsonObj.getString("share_url");
		return true;
	}

	public void setFormat_time(String format_time) {
		this.format_time = format_time;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
