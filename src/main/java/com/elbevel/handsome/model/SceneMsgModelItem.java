/*
 * Holds three string fields read from one JSON object. The constructor calls parseJson, which
 * fills sid, photo and num with optString, so a missing key gives an empty string. A JSONException
 * is printed and swallowed, leaving the fields null.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneMsgModelItem extends BaseModelItem {

	private String sid;
	private String photo;
	private String num;

	public SceneMsgModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getNum() {
		return num;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSid() {
		return sid;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		sid = jsonObj.optString("sid");
		photo = jsonObj.optString("photo");
		num = jsonObj.optString("num");
		return true;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

}
