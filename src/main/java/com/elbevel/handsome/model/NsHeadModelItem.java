package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the user header information
 */
public class NsHeadModelItem extends BaseModelItem
{

	/**
	 * User's id
	 */
	private String mUid;

	/**
	 * Avatar's url of user
	 */
	private String mAvatar;

	/**
	 * Nick name of user
	 */
	private String mNickName;

	/**
	 * Constructor
	 * 
	 * @param json
	 */
	public NsHeadModelItem(JSONObject json)
	{
		// Parse errors are only printed, and the item is still created. Fields assigned before the
		// failure keep their values and the rest stay null.
		try
		{
			parseJson(json);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Get avatar's url
	 * 
	 * @return
	 */
	public String getmAvatar()
	{
		return mAvatar;
	}

	/**
	 * Get nick name
	 * 
	 * @return
	 */
	public String getmNickName()
	{
		return mNickName;
	}

	/**
	 * Get uid
	 * 
	 * @return
	 */
	public String getmUid()
	{
		return mUid;
	}

	/**
	 * Missing keys give empty strings through optString, so the reads below never throw. This
	 * method always returns true.
	 */
	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		mUid = json.optString("uid");
		mAvatar = json.optString("avatar");
		mNickName = json.optString("nickname");
		return true;
	}

	/**
	 * Set the avatar url
	 * 
	 * @param mAvatar
	 */
	public void setmAvatar(String mAvatar)
	{
		this.mAvatar = mAvatar;
	}

	/**
	 * Set the nick name
	 * 
	 * @param mNickName
	 */
	public void setmNickName(String mNickName)
	{
		this.mNickName = mNickName;
	}

	/**
	 * Set the uid
	 * 
	 * @param mUid
	 */
	public void setmUid(String mUid)
	{
		this.mUid = mUid;
	}
}
