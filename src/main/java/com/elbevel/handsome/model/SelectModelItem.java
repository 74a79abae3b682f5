/*
 * Holds one selectable entry read from JSON, with sharing fields and a tag array. The constructor
 * calls parseJson, which fills the string fields, derives fav and copies "tag" into tags. A
 * JSONException is printed and swallowed, leaving the unread fields null.
 */
package com.elbevel.handsome.model;

import android.text.TextUtils;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectModelItem extends BaseModelItem {

	private String id;
	private String photo;
	private String msg;
	private String title;
	private String uid;
	private boolean fav;
	private String avatar;
	private String nickname;
	private String info;
	private String share_msg;
	private String share_title;
	private String share_url;
	private String share_img;
	private String[] tags;

	public SelectModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getMsg() {
		return msg;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhoto() {
		return photo;
	}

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

	public String[] getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public boolean isFav() {
		return fav;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		// The "jid" key wins when it is present and non-empty; otherwise "id" is used, so
		// {"jid":"","id":"7"} gives "7".
		id = jsonObj.optString("jid");
		if (TextUtils.isEmpty(id)) {
			id = jsonObj.optString("id");
		}
		photo = jsonObj.optString("photo");
		msg = jsonObj.optString("msg");
		title = jsonObj.optString("title");
		// getString throws when "uid" is missing, which stops parsing here and leaves every later
		// field at its default.
		uid = jsonObj.getString("uid");
		fav = jsonObj.optString("fav").equals("1");
		avatar = jsonObj.optString("avatar");
		nickname = jsonObj.optString("nickname");
		info = jsonObj.optString("info");
		share_img = jsonObj.optString("share_img");
		share_msg = jsonObj.optString("share_msg");
		share_title = jsonObj.optString("share_title");
		share_url = jsonObj.optString("share_url");
		JSONArray jsArr = jsonObj.optJSONArray("tag");
		// tags stays null when "tag" is absent or is not an array, and becomes a zero-length array
		// when "tag" is an empty array.
		if (jsArr != null) {
			tags = new String[jsArr.length()];
			for (int i = 0; i < jsArr.length(); i++) {
				// Each element is stored as its text, so 5 becomes "5".
				tags[i] = jsArr.optString(i);
			}
		}
		return true;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}

}
