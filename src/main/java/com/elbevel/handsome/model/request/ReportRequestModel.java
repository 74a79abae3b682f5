/*
 * Sends a report about the user uid with the free text info and the current user's token. The
 * response is passed only to the base parseJson, so nothing is read back in this class.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class ReportRequestModel extends BaseRequestModel
{
	private String uid;
	private String info;

	public ReportRequestModel(String uid, String info)
	{
		this.uid = uid;
		this.info = info;
	}

	@Override
	protected String getCategoryName()
	{
		return "/api/user/report";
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
		// This dereferences AppConfig.currentUser, so it must be set before getParams runs, as in
		// every request here.
		params.put("token", AppConfig.currentUser.getToken());
		params.put("uid", uid);
		params.put("info", info);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/user/report";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
	}

}
