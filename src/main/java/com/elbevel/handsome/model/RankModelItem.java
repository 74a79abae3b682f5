/*
 * Holds a ranked user's id, avatar, photo, info, nickname and tags, parsed from JSON as soon as
 * the item is built; only getters are exposed.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the ns rank
 */
public class RankModelItem extends BaseModelItem
{

	/**
	 * user id
	 */
	private String uid;
	
	/**
	 * user avatar
	 */
	private String avatar;
	
	/**
	 * user photo
	 */
	private String photo;
	
	/**
	 * user info
	 */
	private String info;
	
	/**
	 * user nickname
	 */
	private String nickname;
	
	/**
	 * user tags
	 */
	private String[] tags;
	
	/**
	 * RankModelItem JSONObject
	 * @param json
	 */
	public RankModelItem(JSONObject json) 
	{
		// A JSONException from parsing is printed and swallowed, so the constructor still returns
		// an item, with whatever fields were set before the failure.
		try 
		{
			parseJson(json);
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public String getAvatar()
	{
		return avatar;
	}

	public String getInfo()
	{
		return info;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getPhoto()
	{
		return photo;
	}

	public String[] getTags()
	{
		return tags;
	}

	public String getUid()
	{
		return uid;
	}
	
	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{

		super.parseJson(json);
		photo = json.optString("photo");
		info = json.optString("info");
		uid = json.optString("uid");
		nickname = json.optString("nickname");
		avatar = json.optString("avatar");
		// A "tags" value that is not an array also yields null here, and so a zero-length array.
		// Otherwise each element is copied as text; for example, ["a","b"] gives two tags.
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
