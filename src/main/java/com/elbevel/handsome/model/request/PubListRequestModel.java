/*
 * Loads one of five id-and-name lists chosen by the type constant passed in, and parses the
 * response into IdNameModelItem entries through parseJson2. getRequestUrl picks the path and also
 * stores it in url, which getCacheKey returns, so the cache key is empty until getRequestUrl has
 * been called once.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.IdNameModelItem;

import java.util.HashMap;

/***
 * 得到发布列表 列表
 */
public class PubListRequestModel extends BaseRequestModel
{

	/**
	 * These values select the path in getRequestUrl and are appended to the category name, e.g.
	 * type 3 gives "/tools/photo_list3".
	 */
	public static final int TYPE_LIST_JOB = 1;
	public static final int TYPE_LIST_KIND = 2;
	public static final int TYPE_LIST_BRAND = 3;
	public static final int TYPE_LIST_TYPR = 4;
	public static final int TYPE_LIST_STAR = 5;

	private int type = TYPE_LIST_JOB;

	public PubListRequestModel(int type)
	{
		this.type = type;
	}

	@Override
	public String getCacheKey()
	{
		return url;
	}

	@Override
	protected String getCategoryName()
	{
		return "/tools/photo_list" + type;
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
		return getParams(params);
	}

	/**
	 * Written as a side effect of getRequestUrl and read by getCacheKey.
	 */
	String url = "";

	@Override
	protected String getRequestUrl()
	{
		switch (type)
		{
		case TYPE_LIST_JOB:
			url = "/api/pub/job_list";
			break;

		case TYPE_LIST_KIND:
			url = "/api/home/kind_list";
			break;

		case TYPE_LIST_BRAND:
			url = "/api/pub/brank_list";
			break;
		case TYPE_LIST_STAR:
			url = "/api/pub/star_list";
			break;

		case TYPE_LIST_TYPR:
			url = "/api/pub/type_list";
			break;

		// An unknown type leaves url unchanged, so the address is the bare host plus any path
		// stored by an earlier call.
		default:
			break;
		}
		return "http://api.outfit.example" + url;
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(IdNameModelItem.class.getName(), json);
	}

}
