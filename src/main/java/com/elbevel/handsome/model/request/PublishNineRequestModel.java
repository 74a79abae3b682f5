/*
 * Posts a feed entry, gid, count, title and point plus the user's token, either creating it or,
 * when an fid is given, saving the feed with that id. The fid decides the endpoint in both
 * getCategoryName and getRequestUrl and also whether it is sent as a parameter, so those three
 * checks must stay in step. The response is handled only by the base parseJson.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class PublishNineRequestModel extends BaseRequestModel
{
	private String title;
	private String num;
	private String gid;
	private String point;
	private String fid;

	public PublishNineRequestModel(String fid, String gid, String num,
			String title, String point)
	{
		this.gid = gid;
		this.num = num;
		this.title = title;
		this.point = point;
		this.fid = fid;
	}

	@Override
	protected String getCategoryName()
	{
		// an existing fid means saving, otherwise a new feed is added
		return TextUtils.isEmpty(fid) ? "/api/goods/feed_add"
				: "/api/goods/feed_save";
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
		params.put("gid", gid);
		params.put("num", num);
		params.put("title", title);
		params.put("point", point);
		// Left out for a new feed, matching the add endpoint chosen in getRequestUrl.
		if (!TextUtils.isEmpty(fid))
		{
			params.put("fid", fid);
		}
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return TextUtils.isEmpty(fid)?"http://api.outfit.example/api/goods/feed_add":
				"http://api.outfit.example/api/goods/feed_save";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
	}

}
