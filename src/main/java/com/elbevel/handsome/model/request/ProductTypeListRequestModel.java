/*
 * Fetches the list of product types for the current user and fills the inherited mItemList with
 * one ProductTypeModelItem per element of the response's "data" array. The request takes no
 * arguments beyond the token, and the cache key is the fixed category name, so it is the same for
 * every instance.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ProductTypeModelItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductTypeListRequestModel extends BaseRequestModel
{

	public ProductTypeListRequestModel()
	{
	}

	@Override
	public String getCacheKey()
	{
		return getCategoryName();
	}

	@Override
	protected String getCategoryName()
	{
		return "/api/search/sort_list";
	}

	@Override
	public JSONArray getJSONArray(String json)
	{
		JSONObject obj;
		JSONArray jd = null;
		try
		{
			obj = new JSONObject(json);
			jd = obj.optJSONArray("data");

		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return jd;

	}

	@Override
	protected String getMd5Key()
	{
		return "";
	}

	@Override
	public HashMap<String, String> getParams()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/search/sort_list";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		JSONArray jd = getJSONArray(json);
		// A null array leaves mItemList as it was.
		if (jd != null)
		{
			int length = jd.length();
			for (int i = 0; i < length; i++)
			{
				ProductTypeModelItem item = new ProductTypeModelItem();
				try
				{
					// An element that throws while parsing is still added below, so the list keeps
					// one entry per array element, holding whatever fields were set before the
					// exception.
					item.parseJson(jd.optJSONObject(i));
				}
				catch (JSONException e)
				{
				}
				mItemList.add(item);
			}
		}

	}

	@Override
	protected int getHttpMethod()
	{
		return 0;
	}
}
