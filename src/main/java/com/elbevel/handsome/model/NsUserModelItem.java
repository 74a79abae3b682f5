/*
 * Holds a user summary read from one JSON object by parseJson: profile text, counts kept as
 * strings, a message block with content, percentage, multiple and a web link, two flags and a tag
 * list. Only getters are exposed, so parseJson is the one way to fill the fields.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NsUserModelItem extends BaseModelItem
{
	private String msg;
	private String content;
	private String percentage;
	private String multiple;
	private String linkwebview;

	/**
	 * uid
	 */
	private String uid;

	/**
	 * avatar
	 */
	private String avatar;

	/**
	 * nickname
	 */
	private String nickname;

	/**
	 * info_num
	 */
	private String info_num;

	/**
	 * point
	 */
	private String point;

	/**
	 * flag_new_order
	 */
	private boolean flag_new_order = false;

	/**
	 * flag_vip
	 */
	private boolean flag_vip = false;

	/**
	 * fansNum
	 */
	private String fansNum;

	private String[] tags;

	public String getAvatar()
	{
		return avatar;
	}

	public String getContent()
	{
		return content;
	}

	public String getFansNum()
	{
		return fansNum;
	}

	public String getInfo_num()
	{
		return info_num;
	}

	public String getLinkwebview()
	{
		return linkwebview;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getMultiple()
	{
		return multiple;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getPercentage()
	{
		return percentage;
	}

	public String getPoint()
	{
		return point;
	}

	public String[] getTags()
	{
		return tags;
	}

	public String getUid()
	{
		return uid;
	}

	public boolean isFlag_new_order()
	{
		return flag_new_order;
	}

	public boolean isFlag_vip()
	{
		return flag_vip;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		msg = json.optString("msg");
		content = json.optString("content");
		percentage = json.optString("percentage");
		multiple = json.optString("multiple");
		linkwebview = json.optString("linkwebview");
		uid = json.optString("uid");
		avatar = json.optString("avatar");
		nickname = json.optString("nickname");
		info_num = json.optString("info_num");
		// point comes from "point_count" and fansNum from "follow_num", not from keys named after
		// the fields.
		point = json.optString("point_count");
		fansNum = json.optString("follow_num");
		// Each flag is true only when its value reads exactly "1"; any other value or a missing
		// key leaves it false.
		flag_new_order = json.optString("order_status").equals("1");
		flag_vip = json.optString("vip").equals("1");
		// A non-array "tags" value also makes optJSONArray return null, which gives zero tags.
		JSONArray array = json.optJSONArray("tags");
		// missing tags give an empty list
		tags = new String[array != null ? array.length() : 0];
		for (int i = 0; i < tags.length; i++)
		{
			tags[i] = array.optString(i);
		}
		return true;
	}
}
