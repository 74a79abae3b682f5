/*
 * Requests one product by its sid with the current user's token, then turns the response's data
 * object into a ProductModelItem that callers read through getmItem. The item is null until
 * parseJson runs and is set back to null when parsing it throws.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ProductModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRequestModel extends BaseRequestModel
{
	private String sid;
	/**
	 * Filled by parseJson; null before any response or after a parse error.
	 */
	ProductModelItem mItem;

	public ProductRequestModel(String sid)
	{
		this.sid = sid;
	}

	@Override
	protected String getCategoryName()
	{
		return "boy_home";
	}

	@Override
	protected int getHttpMethod()
	{
		return 0;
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
		params.put("sid", sid);
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/product/show";
	}

	public ProductModelItem getmItem()
	{
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		JSONObject obj = getJSONObjectData(json);
		mItem = new ProductModelItem();
		try
		{
			mItem.parseJson(obj);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// Dropping the partly filled item lets callers detect a failed parse by checking
			// getmItem for null.
			mItem = null;
		}
	}

}
