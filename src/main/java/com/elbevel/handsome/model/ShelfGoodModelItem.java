/*
 * Holds one shelf goods entry read from JSON. The constructor calls parseJson, which copies nine
 * keys into string fields with optString, and the getters return them. A missing key gives an
 * empty string, and numbers such as price or sale_num come back as their text, e.g. 12.5 becomes
 * "12.5". A JSONException is printed and swallowed, leaving the fields null.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ShelfGoodModelItem extends BaseModelItem {
	private String sid;
	private String gid;
	private String photo;
	private String info;
	private String voice;
	private String timespan;
	private String price;
	private String sale_num;
	private String img;

	public ShelfGoodModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getGid() {
		return gid;
	}

	public String getImg() {
		return img;
	}

	public String getInfo() {
		return info;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSale_num() {
		return sale_num;
	}

	public String getSid() {
		return sid;
	}

	public String getTimespan() {
		return timespan;
	}

	public String getVoice() {
		return voice;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		// The base parse runs first; if it throws, none of the fields below are set.
		super.parseJson(jsonObj);
		sid = jsonObj.optString("sid");
		gid = jsonObj.optString("gid");
		photo = jsonObj.optString("photo");
		info = jsonObj.optString("info");
		voice = jsonObj.optString("voice");
		timespan = jsonObj.optString("timespan");
		price = jsonObj.optString("price");
		sale_num = jsonObj.optString("sale_num");
		img = jsonObj.optString("img");
		return true;
	}
}
