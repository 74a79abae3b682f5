/*
 * Turns one JSON object for a home-page entry into a model: the constructor calls parseJson, which
 * copies the scalar fields, fills tags, then builds one User per "user_avatars" entry and one Nine
 * per "goods" entry. Each nested item receives this instance as its owner and parses its own
 * object in its own constructor. A JSONException is printed and swallowed by the constructor that
 * triggered the parse, so a partly filled object can still be returned.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页九点晒 model
 * 
 */
public class HomeNineModelItem extends BaseModelItem {

	/**
	 * 首页九点晒商品model
	 * 
	 */
	public static class Nine extends BaseModelItem {

		private String gid;

		private String img;

		private final HomeNineModelItem owner;

		/**
		 * Parses at construction; a JSONException from the base parse is printed and the object is
		 * still created.
		 */
		public Nine(final HomeNineModelItem owner, final JSONObject object) {
			super();
			this.owner = owner;
			try {
				this.parseJson(object);
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}

		public String getGid() {
			return this.gid;
		}

		public String getImg() {
			return this.img;
		}

		/**
		 * optString gives an empty string for an absent key, so getGid and getImg never return
		 * null after a parse that got this far.
		 */
		@Override
		public boolean parseJson(final JSONObject object) throws JSONException {
			super.parseJson(object);
			this.gid = object.optString("gid");
			this.img = object.optString("img");
			return true;
		}

	}

	/**
	 * 首页九点晒晒单model
	 * 
	 */
	public static class User extends BaseModelItem {

		private String avatar;

		private String uid;

		private final HomeNineModelItem owner;

		public User(final HomeNineModelItem owner, final JSONObject object) {
			super();
			this.owner = owner;
			try {
				this.parseJson(object);
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}

		public String getAvatar() {
			return this.avatar;
		}

		public String getUid() {
			return this.uid;
		}

		@Override
		public boolean parseJson(final JSONObject object) throws JSONException {
			super.parseJson(object);
			this.avatar = object.optString("avatar");
			this.uid = object.optString("uid");
			return true;
		}

		public void setAvatar(final String avatar) {
			this.avatar = avatar;
		}

		public void setUid(final String uid) {
			this.uid = uid;
		}

	}

	private String avatar;

	private String bag_num;

	/**
	 * Filled by parseJson; entries are appended, so parsing another object into the same instance
	 * keeps the earlier users, and the same holds for nineList.
	 */
	private ArrayList<User> contains = new ArrayList<User>();
	private String fid;

	private String info;

	private String nickname;

	private ArrayList<Nine> nineList = new ArrayList<Nine>();

	private String num;

	private String point;

	private String share_msg;

	private String share_title;

	private String share_url;

	/**
	 * Null until a "tags" array is parsed, so callers of getTags must handle null.
	 */
	private String[] tags;

	private String title;

	private String type_img;

	private String uid;

	public HomeNineModelItem(final JSONObject object) {
		try {
			this.parseJson(object);
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAvatar() {
		return this.avatar;
	}

	public String getBag_num() {
		return this.bag_num;
	}

	public ArrayList<User> getContains() {
		return this.contains;
	}

	public String getFid() {
		return this.fid;
	}

	public String getInfo() {
		return this.info;
	}

	public String getNickname() {
		return this.nickname;
	}

	public ArrayList<Nine> getNineList() {
		return this.nineList;
	}

	public String getNum() {
		return this.num;
	}

	public String getPoint() {
		return this.point;
	}

	public String getShare_msg() {
		return this.share_msg;
	}

	public String getShare_title() {
		return this.share_title;
	}

	public String getShare_url() {
		return this.share_url;
	}

	public String[] getTags() {
		return this.tags;
	}

	public String getTitle() {
		return this.title;
	}

	public String getType_img() {
		return this.type_img;
	}

	public String getUid() {
		return this.uid;
	}

	@Override
	public boolean parseJson(final JSONObject object) throws JSONException {
		// Base fields first; every scalar read below uses optString and never throws.
		super.parseJson(object);
		this.fid = object.optString("fid");
		this.avatar = object.optString("avatar");
		this.type_img = object.optString("type_img");
		this.title = object.optString("title");
		this.info = object.optString("info");
		this.nickname = object.optString("nickname");
		this.point = object.optString("point");
		this.num = object.optString("num");
		this.bag_num = object.optString("bag_num");
		this.uid = object.optString("uid");
		this.share_msg = object.optString("share_msg");
		this.share_title = object.optString("share_title");
		this.share_url = object.optString("share_url");

		// Sized to the JSON array: a three-element "tags" array gives a String[3], each slot
		// filled by optString.
		final JSONArray array = object.optJSONArray("tags");
		if (array != null) {
			this.tags = new String[array.length()];
			for (int ii = 0; ii < array.length(); ii++) {
				this.tags[ii] = array.optString(ii);
			}
		}
		final JSONArray userArray = object.optJSONArray("user_avatars");
		if (userArray != null) {
			for (int ii = 0; ii < userArray.length(); ii++) {
				// getJSONObject throws on a non-object entry, which ends this loop and skips the
				// "goods" block before the constructor catches the exception.
				this.contains.add(new User(this, userArray.getJSONObject(ii)));
			}
		}
		final JSONArray nineArray = object.optJSONArray("goods");
		if (nineArray != null) {
			for (int ii = 0; ii < nineArray.length(); ii++) {
				// optJSONObject returns null for a non-object entry instead of throwing, and that
				// null is handed to Nine.
				this.nineList.add(new Nine(this, nineArray.optJSONObject(ii)));
			}
		}
		return true;
	}

}
