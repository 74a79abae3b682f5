/*
 * Holds one product sub-type's id, photo and name, which parseJson reads from a JSON object;
 * ProductTypeModelItem creates one per "sub_list" element. The protected fields are open to
 * subclasses.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSubTypeModelItem extends BaseModelItem
{

	protected String tid;
	protected String photo;
	protected String name;

	public String getName()
	{
		return name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public String getTid()
	{
		return tid;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		tid = json.optString("tid");
		photo = json.optString("photo");
		name = json.optString("name");
		return true;
	}
}
