/*
 * Holds a product type's id, name and two photo values, plus a list of its sub-types, all read by
 * parseJson from a JSON object.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the product type
 */
public class ProductTypeModelItem extends BaseModelItem
{

	/**
	 * tid
	 */
	private String tid;

	/**
	 * photo url
	 */
	private String photo;

	/**
	 * name
	 */
	private String name;

	/**
	 * photo sec
	 */
	private String photo_sec;
	/**
	 * The list is created empty with the item and only ever appended to, so each parseJson call
	 * adds its sub-types after any already present. The getter returns this same live list.
	 */
	private ArrayList<BaseModelItem> mSubItemList = new ArrayList<>();

	public String getName()
	{
		return name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public String getPhoto_sec()
	{
		return photo_sec;
	}

	public String getTid()
	{
		return tid;
	}

	/**
	 * Get sub item list
	 * 
	 * @return
	 */
	public ArrayList<BaseModelItem> getmSubItemList()
	{
		return mSubItemList;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		tid = json.optString("tid");
		photo = json.optString("photo");
		name = json.optString("name");
		photo_sec = json.optString("photo_sec");
		// A missing or non-array "sub_list" leaves the list as it was.
		JSONArray subListArray = json.optJSONArray("sub_list");
		if (subListArray != null)
		{
			int length = subListArray.length();
			for (int i = 0; i < length; i++)
			{
				// One sub-item is built per array index, so three elements yield three entries in
				// order.
				ProductSubTypeModelItem subItem = new ProductSubTypeModelItem();
				try
				{
					subItem.parseJson(subListArray.optJSONObject(i));
				}
				catch (JSONException e)
				{
					// the sub item is added even if parsing fails
				}
				mSubItemList.add(subItem);
			}
		}
		return true;
	}

}
