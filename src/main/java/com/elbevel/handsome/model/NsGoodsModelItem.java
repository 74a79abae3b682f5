package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the goods
 */
public class NsGoodsModelItem extends BaseModelItem
{

	/**
	 * sid
	 */
	private String mSid;

	/**
	 * Photo url
	 */
	private String mPhoto;

	/**
	 * Information
	 */
	private String mInfo;

	/**
	 * Voice url
	 */
	private String mVoice;

	/**
	 * TimeSpan
	 */
	private String mTimeSpan;

	/**
	 * Time
	 */
	private String mTime;

	/**
	 * Formatted time
	 */
	private String mFormatTime;

	/**
	 * fav
	 */
	private boolean fav = false;

	/**
	 * fav count
	 */
	private String favCount;

	/**
	 * gid
	 */
	private String gid;

	/**
	 * uid
	 */
	private String uid;

	/**
	 * img
	 */
	private String img;

	/**
	 * Constructor
	 *
	 * @param j
	 */
	public NsGoodsModelItem(JSONObject j)
	{
		// A JSONException during parsing is only printed, so the object is still built. Fields
		// assigned before the failure keep their values, the rest stay null, and fav stays false.
		try
		{
			parseJson(j);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Get the fav count
	 * 
	 * @return
	 */
	public String getFavCount()
	{
		return favCount;
	}

	/**
	 * Get the goods id
	 * 
	 * @return
	 */
	public String getGid()
	{
		return gid;
	}

	/**
	 * Get the image url
	 * 
	 * @return
	 */
	public String getImg()
	{
		return img;
	}

	/**
	 * Get the uid
	 * 
	 * @return
	 */
	public String getUid()
	{
		return uid;
	}

	/**
	 * Get the format time
	 * 
	 * @return
	 */
	public String getmFormatTime()
	{
		return mFormatTime;
	}

	/**
	 * Get the information
	 * 
	 * @return
	 */
	public String getmInfo()
	{
		return mInfo;
	}

	/**
	 * Get the sid
	 * 
	 * @return
	 */
	public String getmSid()
	{
		return mSid;
	}

	/**
	 * Get Time
	 * 
	 * @return
	 */
	public String getmTime()
	{
		return mTime;
	}

	/**
	 * Get the time span
	 * 
	 * @return
	 */
	public String getmTimeSpan()
	{
		return mTimeSpan;
	}

	public String getmVoice()
	{
		return mVoice;
	}

	/**
	 * Get the fav flag
	 * 
	 * @return
	 */
	public boolean isFav()
	{
		return fav;
	}

	/**
	 * Every field is read with optString, so a missing key gives an empty string rather than an
	 * exception. This method always returns true.
	 */
	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		// The base fields are parsed first. If that throws, none of the fields below are assigned.
		super.parseJson(json);
		mSid = json.optString("sid");
		mPhoto = json.optString("photo");
		mInfo = json.optString("info");
		mVoice = json.optString("voice");
		mTimeSpan = json.optString("timespan");
		mTime = json.optString("time");
		mFormatTime = json.optString("format_time");
		// Only the value "1" sets the flag. A number 1 also becomes "1" through optString, while
		// "true", "0" or a missing key give false.
		fav = json.optString("fav").equals("1");
		// The fav count comes from the "count" key and is kept as raw text, not checked as a
		// number.
		favCount = json.optString("count");
		gid = json.optString("gid");
		uid = json.optString("uid");
		img = json.optString("img");
		return true;
	}

	/**
	 * Set the fav flag
	 * 
	 * @param fav
	 */
	public void setFav(boolean fav)
	{
		this.fav = fav;
	}

	/**
	 * Set the fav count
	 * 
	 * @param favCount
	 */
	public void setFavCount(String favCount)
	{
		this.favCount = favCount;
	}

	/**
	 * Set the formatted time
	 * 
	 * @param mFormatTime
	 */
	public void setmFormatTime(String mFormatTime)
	{
		this.mFormatTime = mFormatTime;
	}

	/**
	 * Set the information
	 * 
	 * @param mInfo
	 */
	public void setmInfo(String mInfo)
	{
		this.mInfo = mInfo;
	}

	/**
	 * Set photo url
	 * 
	 * @param mPhoto
	 */
	public void setmPhoto(String mPhoto)
	{
		this.mPhoto = mPhoto;
	}

	/**
	 * Set the sid
	 * 
	 * @param mSid
	 */
	public void setmSid(String mSid)
	{
		this.mSid = mSid;
	}

	/**
	 * Set the Time
	 * 
	 * @param mTime
	 */
	public void setmTime(String mTime)
	{
		this.mTime = mTime;
	}

	/**
	 * Set the Time span
	 * 
	 * @param mTimeSpan
	 */
	public void setmTimeSpan(String mTimeSpan)
	{
		this.mTimeSpan = mTimeSpan;
	}

	/**
	 * Set the voice url
	 * 
	 * @param mVoice
	 */
	public void setmVoice(String mVoice)
	{
		this.mVoice = mVoice;
	}
}
