/*
 * Fetches a page of goods in one fitting room, identified by fid, and parses them into
 * GoodsModelItem entries. The cache key joins the category name with fid but not the page number,
 * so every page of the same room maps to the same key.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;

import java.util.HashMap;

/***
 * 更衣室 列表
 */
public class RoomGoodsListRequestModel extends BaseRequestModel
{
	private int nextPage;
	private String fid;

	public RoomGoodsListRequestModel(String fid, int nextPage)
	{
		this.fid = fid;
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey()
	{
		// With a null fid the key ends in the text "null", because string concatenation writes
		// null that way.
		return getCategoryName()+ fid;
	}

	@Override
	protected String getCategoryName()
	{
		return "/api/fitting_room/get_one_fitting_room";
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
		params.put("nextpage", nextPage + "");
		// fid is left out when null or empty rather than sent blank.
		if (!TextUtils.isEmpty(fid))
			params.put("fid", fid);
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/fitting_room/get_one_fitting_room";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(GoodsModelItem.class.getName(), json);
	}

}
