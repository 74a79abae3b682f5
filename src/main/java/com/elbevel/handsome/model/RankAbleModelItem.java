/*
 * Holds the status and message text from a JSON object. Both are read by parseJson with optString,
 * so an absent key yields an empty string.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class RankAbleModelItem extends BaseModelItem
{
	private String status;

	private String msg;

	public String getMsg()
	{
		return msg;
	}

	public String getStatus()
	{
		return status;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		status = json.optString("status");
		msg = json.optString("msg");
		return true;
	}
}
