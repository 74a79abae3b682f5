/*
 * Fetches one page of scene messages for the logged-in user, sending the page number with the
 * user's uid and token, and parses the list into SceneMsgModelItem entries.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SceneMsgModelItem;

import java.util.HashMap;

public class SceneMsgRequestModel extends BaseRequestModel
{

	public SceneMsgRequestModel(int nextPage)
	{
		this.nextPage = nextPage;
	}

	private int nextPage;

	@Override
	protected String getCategoryName()
	{
		return "/api/msg/scene";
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
		params.put("nextpage", nextPage  + "");
		// Besides the token, the current user's own uid is sent.
		params.put("uid", AppConfig.currentUser.getUid());
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/msg/scene";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(SceneMsgModelItem.class.getName(), json);
	}

}
