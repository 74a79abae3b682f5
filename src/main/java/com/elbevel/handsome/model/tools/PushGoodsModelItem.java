/*
 * Describes one pushed goods entry: ids, title, price and point, like state, links, size details,
 * status and share content, all read from a JSON object in the constructor. Only islike and num
 * can be changed afterwards. Most fields use optString and default to empty strings when missing.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PushGoodsModelItem extends BaseModelItem {
	private String id;
	private String photo;
	private String title;
	private String ad_link;
	private String price;
	private String point;
	private String islike;
	private String uid;
	private String uuid;
	private String info_link;
	private String link;
	private String size;
	private String open_iid;
	/**
	 * The only numeric field; optInt yields 0 when "status" is missing or not a number.
	 */
	private int status;
	private String size_msg;
	private String img;
	private String share_msg;
	private String share_title;
	private String share_url;
	private String share_img;
	/**
	 * Named string values of the same type as islike and setIslike's argument; nothing in this
	 * class compares against them.
	 */
	public static final String UNLIKE = "0";
	public static final String LIKE = "1";
	public static final String UNKNOWN = "2";
	/**
	 * Not filled by parseJson, so it stays null until setNum is called.
	 */
	private String num;

	public PushGoodsModelItem(JSONObject jobj) {
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAd_link() {
		return ad_link;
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

	public String getIslike() {
		return islike;
	}

	public String getLink() {
		return link;
	}

	public String getNum() {
		return num;
	}

	public String getOpen_iid() {
		return open_iid;
	}

	public String getPoint() {
		return point;
	}

	public String getPrice() {
		return price;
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

	public String getSize() {
		return size;
	}

	public String getSize_msg() {
		return size_msg;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		id = obj.optString("id");
		photo = obj.optString("photo");
		title = obj.optString("title");
		ad_link = obj.optString("ad_link");
		price = obj.optString("price");
		point = obj.optString("point");
		islike = obj.optString("islike");
		uid = obj.optString("uid");
		uuid = obj.optString("uuid");
		info_link = obj.optString("info_link");
		link = obj.optString("link");
		size = obj.optString("size");
		open_iid = obj.optString("open_iid");
		status = obj.optInt("status");
		size_msg = obj.optString("size_msg");
		img = obj.optString("img");
		share_msg = obj.optString("share_msg");
		share_title = obj.optString("share_title");
		share_url = obj.optString("share_url");
		// share_img is read with getString, so an absent key throws JSONException. Since this is
		// the last read, every other field is already set when the constructor catches the
		// exception and prints it.
		share_img = obj.getString("share_img");
		return true;
	}

	public void setIslike(String islike) {
		this.islike = islike;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
