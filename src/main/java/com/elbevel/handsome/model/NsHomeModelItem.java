/*
 * Holds a set of counters and one link, read from a JSON object by parseJson. No constructor here
 * parses anything, so callers must call parseJson first; until then the int fields read 0 and the
 * String fields read null. Each getter and setter reads or writes one field directly.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the ns home
 */
public class NsHomeModelItem extends BaseModelItem
{

	/**
	 * The new goods and message totals stay as the raw strings from JSON, while the other counts
	 * are converted to int.
	 */
	private String mNewGoodsNum;
	private int mGoodsNum;
	private String mMsgNum;
	private int mNewMsgNum;
	private int mInfoNum;
	private int mFollowNum;
	private int mOrderNum;
	private String mOrderLink;

	/**
	 * Get follow number
	 * 
	 * @return
	 */
	public int getmFollowNum()
	{
		return mFollowNum;
	}

	public int getmGoodsNum()
	{
		return mGoodsNum;
	}

	public int getmInfoNum()
	{
		return mInfoNum;
	}

	public String getmMsgNum()
	{
		return mMsgNum;
	}

	public String getmNewGoodsNum()
	{
		return mNewGoodsNum;
	}

	public int getmNewMsgNum()
	{
		return mNewMsgNum;
	}

	public String getmOrderLink()
	{
		return mOrderLink;
	}

	public int getmOrderNum()
	{
		return mOrderNum;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		mNewGoodsNum = json.optString("new_goods_num");
		mGoodsNum = json.optInt("goods_num");
		mMsgNum = json.optString("msg_num");
		// The key is "msgnew_num"; as with the other optInt reads, a missing or non-numeric value
		// yields 0.
		mNewMsgNum = json.optInt("msgnew_num");
		mInfoNum = json.optInt("info_num");
		mFollowNum = json.optInt("follow_num");
		mOrderNum = json.optInt("order_num");
		// optString gives an empty string when "order_link" is absent.
		mOrderLink = json.optString("order_link");
		return true;
	}

	public void setmFollowNum(int num)
	{
		mFollowNum = num;
	}

	/**
	 * Set goods number
	 * 
	 * @param mGoodsNum
	 */
	public void setmGoodsNum(int mGoodsNum)
	{
		this.mGoodsNum = mGoodsNum;
	}

	public void setmInfoNum(int mInfoNum)
	{
		this.mInfoNum = mInfoNum;
	}

	public void setmMsgNum(String mMsgNum)
	{
		this.mMsgNum = mMsgNum;
	}

	public void setmNewGoodsNum(String mNewGoodsNum)
	{
		this.mNewGoodsNum = mNewGoodsNum;
	}

	public void setmNewMsgNum(int mNewMsgNum)
	{
		this.mNewMsgNum = mNewMsgNum;
	}

	/**
	 * Set order link
	 * 
	 * @param mOrderLink
	 */
	public void setmOrderLink(String mOrderLink)
	{
		this.mOrderLink = mOrderLink;
	}

	public void setmOrderNum(int mOrderNum)
	{
		this.mOrderNum = mOrderNum;
	}

}
