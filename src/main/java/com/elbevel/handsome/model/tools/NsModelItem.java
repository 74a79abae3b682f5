/*
 * Represents a small user entry with tcbid, uid, nickname and avatar read from JSON at
 * construction, plus a local selection flag that parsing never touches. Missing keys become empty
 * strings, and setters allow every field to be changed later.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class NsModelItem extends BaseModelItem {

	private String tcbid;
	private String uid;
	private String nickname;
	private String avatar;
	/**
	 * Starts false and changes only through setChoose, never from JSON.
	 */
	private boolean isChoose = false;

	/**
	 * A JSONException can only come from the base parse; it is printed and the object is kept.
	 */
	public NsModelItem(JSONObject jobj) {
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getTcbid() {
		return tcbid;
	}

	public String getUid() {
		return uid;
	}

	public boolean isChoose() {
		return isChoose;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		tcbid = obj.optString("tcbid");
		uid = obj.optString("uid");
		nickname = obj.optString("nickname");
		avatar = obj.optString("avatar");
		return true;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTcbid(String tcbid) {
		this.tcbid = tcbid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
