/*
 * Fetches one page of the recommendation list for the current user and parses it into
 * RankModelItem entries. The page number is both sent as "nextpage" and appended to the cache key,
 * so each page gets its own key, e.g. page 2 gives "/api/home/nvshen_tuijian2".
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RankModelItem;

import java.util.HashMap;

/***
 * 女神列表
 */
public class RankListRequestModel extends BaseRequestModel
{
	private int nextpage;

	public RankListRequestModel(int nextpage)
	{
		this.nextpage = nextpage;
	}

	@Override
	public String getCacheKey()
	{
		return "/api/home/nvshen_tuijian" + nextpage;
	}

	@Override
	protected String getCategoryName()
	{
		return "/api/home/nvshen_tuijian";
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
		params.put("token", AppConfig.currentUser.getToken());
		// Concatenation with "" turns the int into its decimal text, e.g. 0 becomes "0".
		params.put("nextpage", nextpage + "");
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/home/nvshen_tuijian";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(RankModelItem.class.getName(), json);
	}

}
