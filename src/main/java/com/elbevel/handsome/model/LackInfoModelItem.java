/*
 * Adds age, height and weight to ProductSubTypeModelItem: the parent's parseJson runs first, then
 * the three values are read as strings. No JSON constructor is declared, so callers must call
 * parseJson themselves.
 */
package com.elbevel.handsome.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LackInfoModelItem extends ProductSubTypeModelItem {

	private String age;
	private String height;
	private String weight;

	public String getAge() {
		return this.age;
	}

	public String getHeight() {
		return this.height;
	}

	public String getWeight() {
		return this.weight;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		this.age = json.optString("age");
		this.height = json.optString("height");
		this.weight = json.optString("weight");
		return true;
	}

}
