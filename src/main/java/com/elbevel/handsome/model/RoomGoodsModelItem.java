/*
 * Holds one goods entry. Either the JSON constructor runs parseJson at once, or the no-argument
 * constructor leaves the fields empty for the setters to fill. parseJson copies keys into string
 * fields and turns the "status" key into the isdown flag, and the getters read the result. A
 * JSONException from parsing is printed and swallowed in the JSON constructor.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomGoodsModelItem extends BaseModelItem {

	private String id;
	private String photo;
	private String title;
	private String ad_link;
	private String price;
	private String point;
	private String link;
	private String info_link;
	private String uid;
	private String nickname;
	private String avatar;
	private boolean isdown;
	private String img;

	public RoomGoodsModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves all string fields null and isdown false until setters or parseJson run.
	 */
	public RoomGoodsModelItem() {

	}

	public String getAd_link() {
		return ad_link;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getInfo_link() {
		return info_link;
	}

	public String getLink() {
		return link;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPoint() {
		return point;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * Returns the flag computed from "status" in parseJson; it is false until a parse has run.
	 */
	public boolean isIsdown() {
		return isdown;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		id = jsonObj.optString("id");
		photo = jsonObj.optString("photo");
		title = jsonObj.optString("title");
		ad_link = jsonObj.optString("link");
		price = jsonObj.optString("price");
		point = jsonObj.optString("point");
		link = jsonObj.optString("link");
		info_link = jsonObj.optString("info_link");
		uid = jsonObj.optString("uid");
		nickname = jsonObj.optString("nickname");
		avatar = jsonObj.optString("avatar");
		// isdown is true only when the text of status is "1": status 1 or "1" gives true, while 0,
		// "2" or a missing key gives false.
		isdown = jsonObj.optString("status").equals("1");
		img = jsonObj.optString("img");
		return true;
	}

	public void setAd_link(String ad_link) {
		this.ad_link = ad_link;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
