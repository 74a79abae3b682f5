/*
 * Fetches a page of messages for the item identified by sid, sending the page number, a time value
 * and a pagevalue alongside the user's token, and parses the list into ReplyModelItem entries via
 * parseJson2. The time and pagevalue are passed through unchanged; nothing here checks or derives
 * them.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ReplyModelItem;

import java.util.HashMap;

public class ReplyRequestModel extends BaseRequestModel {
	private String sid;
	private int nextPage;
	private String time;
	private String pagevalue;
	public ReplyRequestModel(String sid, int nextPage, String time,
			String pagevalue)
	{
		this.sid = sid;
		this.nextPage = nextPage;
		this.time = time;
		this.pagevalue = pagevalue;
	}

	@Override
	protected String getCategoryName()
	{
		return "product/msg_list";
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
		params.put("sid", sid);
		// The page number is sent as text, e.g. 3 becomes "3"; time and pagevalue go into the map
		// as given, including null.
		params.put("nextpage", nextPage+"");
		params.put("time", time);
		params.put("pagevalue", pagevalue);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/product/msg_list";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(ReplyModelItem.class.getName(), json);
	}

}
