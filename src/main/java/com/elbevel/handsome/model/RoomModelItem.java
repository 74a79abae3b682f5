package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fitting room (also the shelf and collection entries): id, title, cover photo, goods count
 * and a status flag that is true only for "1". Missing keys give empty strings.
 */
public class RoomModelItem extends BaseModelItem {

	private String id;
	private String title;
	private String photo;
	private String count;
	private boolean status;

	public RoomModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPhoto() {
		return photo;
	}

	public String getCount() {
		return count;
	}

	public boolean isStatus() {
		return status;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		id = jsonObj.optString("id");
		title = jsonObj.optString("title");
		photo = jsonObj.optString("photo");
		count = jsonObj.optString("count");
		status = "1".equals(jsonObj.optString("status"));
		return true;
	}
}
