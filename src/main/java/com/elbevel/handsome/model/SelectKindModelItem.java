/*
 * Holds one selectable kind read from JSON. The constructor calls parseJson, which copies id,
 * photo, name and reorder as strings, with an empty string for a missing key. Any JSONException is
 * printed and swallowed, so the fields stay null.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectKindModelItem extends BaseModelItem {

	private String id;
	private String photo;
	private String name;
	private String reorder;

	public SelectKindModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReorder() {
		return reorder;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		id = jsonObj.optString("id");
		photo = jsonObj.optString("photo");
		name = jsonObj.optString("name");
		reorder = jsonObj.optString("reorder");
		return true;
	}

}
