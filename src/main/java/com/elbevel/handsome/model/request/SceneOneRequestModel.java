/*
 * Fetches goods for one scene from the single get_goods endpoint, sending whichever of sid, gid,
 * fid and jid are non-empty, and parses the result into SceneModelItem entries. The endpoint does
 * not change with the ids given.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SceneModelItem;

import java.util.HashMap;

public class SceneOneRequestModel extends BaseRequestModel
{
	private String sid;

	public SceneOneRequestModel(String sid, String fid, String jid, String gid)
	{
		this.sid = sid;
		this.gid = gid;
		this.fid = fid;
		this.jid = jid;
	}

	@Override
	public String getCacheKey()
	{
		// The key holds sid, gid and jid but not fid, so requests differing only in fid share a
		// key.
		return getCategoryName() + sid + gid + jid;
	}

	@Override
	protected String getCategoryName()
	{
		return "/api/goods/get_goods";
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
		// Each id is skipped when null or empty, so the server receives only the filters actually
		// set.
		if (!TextUtils.isEmpty(sid))
			params.put("sid", sid);
		if (!TextUtils.isEmpty(gid))
			params.put("gid", gid);
		if (!TextUtils.isEmpty(fid))
			params.put("fid", fid);
		if (!TextUtils.isEmpty(jid))
			params.put("jid", jid);
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/goods/get_goods";
	}

	private String fid;
	private String gid;
	private String jid;

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(SceneModelItem.class.getName(), json);
	}

}
