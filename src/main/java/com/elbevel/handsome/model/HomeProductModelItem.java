/*
 * Holds one home-page product parsed from JSON at construction, with setters to change each value
 * afterwards; a JSONException is printed and swallowed.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 首页商品model
 * 
 */
public class HomeProductModelItem extends BaseModelItem
{

	/**
	 * 商品ID
	 */
	private String	gid;
	/**
	 * 商品信息
	 */
	private String	info;
	/**
	 * 照片
	 */
	private String	photo;
	/**
	 * 价格
	 * 
	 */
	private String	price;
	/**
	 * Read from the "point" key, not a "profit" key; it is 0 when that key is missing or not
	 * numeric.
	 */
	private int		profit;

	public HomeProductModelItem(final JSONObject json)
	{
		try
		{
			this.parseJson(json);
		} catch (final JSONException e)
		{
			e.printStackTrace();
		}

	}

	public String getGid()
	{
		return this.gid;
	}

	public String getInfo()
	{
		return this.info;
	}

	public String getPhoto()
	{
		return this.photo;
	}

	public String getPrice()
	{
		return this.price;
	}

	public int getProfit()
	{
		return this.profit;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException
	{
		super.parseJson(json);
		// optInt also converts numeric text, so "point": "15" yields 15.
		this.profit = json.optInt("point", 0);
		this.photo = json.optString("photo");
		this.gid = json.optString("gid");
		this.info = json.optString("info");
		// The price stays text, so no numeric formatting or rounding happens here.
		this.price = json.optString("price");
		return true;
	}

	public void setGid(final String gid)
	{
		this.gid = gid;
	}

	public void setInfo(final String info)
	{
		this.info = info;
	}

	public void setPhoto(final String photo)
	{
		this.photo = photo;
	}

	public void setPrice(final String price)
	{
		this.price = price;
	}

	public void setProfit(final int profit)
	{
		this.profit = profit;
	}

}
