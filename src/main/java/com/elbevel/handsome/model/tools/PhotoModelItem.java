/*
 * Holds a single photo record with a pid, a photo value and two time strings, filled from JSON by
 * the constructor. Each value is read with optString, so absent keys give empty strings, and
 * setters let callers replace any field.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoModelItem extends BaseModelItem {

	private String pid;
	private String photo;
	private String time;
	private String format_time;

	/**
	 * Exceptions from the base parse are printed rather than rethrown, so construction always
	 * returns an object.
	 */
	public PhotoModelItem(JSONObject jobj){
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getFormat_time() {
		return format_time;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPid() {
		return pid;
	}

	public String getTime() {
		return time;
	}

	@Override
	public boolean parseJson(JSONObject jObj) throws JSONException {
		super.parseJson(jObj);
		pid = jObj.optString("pid");
		photo = jObj.optString("photo");
		time = jObj.optString("time");
		format_time = jObj.optString("format_time");

		return true;
	}

	public void setFormat_time(String format_time) {
		this.format_time = format_time;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
