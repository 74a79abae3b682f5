/*
 * Holds the current and next level names, a title and a progress percent, all filled from JSON by
 * parseJson.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class NsLevelModelItem extends BaseModelItem
{
	private String now_level;
	private String next_level;
	private String title;
	private String percent;

	public String getNext_level()
	{
		return next_level;
	}

	public String getNow_level()
	{
		return now_level;
	}

	public String getPercent()
	{
		return percent;
	}

	public String getTitle()
	{
		return title;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		// The fields drop the "_name" suffix of their JSON keys; percent is kept as the received
		// text, not as a number.
		now_level = json.optString("now_level_name");
		next_level = json.optString("next_level_name");
		title = json.optString("title");
		percent = json.optString("percent");
		return true;
	}
}
