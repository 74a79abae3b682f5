/*
 * Holds three text fields read from a JSON object at construction, and missing keys become empty
 * strings through optString.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class BoyInfoModelItem extends BaseModelItem {

	private String info;
	private String type;
	private String finish;

	/**
	 * Only the base class's parseJson can throw here, since optString does not; any JSONException
	 * is printed and the object is still created.
	 */
	public BoyInfoModelItem(JSONObject jobj) {
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getFinish() {
		return finish;
	}

	public String getInfo() {
		return info;
	}

	public String getType() {
		return type;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		info = obj.optString("info");
		type = obj.optString("type");
		finish = obj.optString("finish");

		return true;
	}
}
