/*
 * Lists scenes or goods and parses each entry into a SceneModelItem. The endpoint is chosen by
 * priority: a non-empty fid selects the feed list, otherwise a non-empty jid selects get_goods,
 * otherwise the scene list; getCategoryName and getRequestUrl repeat this choice and must agree.
 * Each id is sent only when non-empty, and nsid is sent under the name "goddess_uid".
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SceneModelItem;

import java.util.HashMap;

/***
 * 场景列表
 */
public class SceneListRequestModel extends BaseRequestModel
{
	private String sid;

	public SceneListRequestModel(String sid, String fid, String jid, String gid, String nsid)
	{
		this.sid = sid;
		this.fid = fid;
		this.gid = gid;
		this.nsid = nsid;
		this.jid = jid;
	}

    @Override
    public String getCacheKey() {
        // gid and nsid are not in the key, so requests differing only in them share a key; e.g.
        // sid "1" with fid and jid null gives "/api/goods/scene_list1nullnull".
        return getCategoryName() + sid + fid + jid;
    }

    @Override
	protected String getCategoryName()
	{
		return !TextUtils.isEmpty(fid) ? "/api/goods/feed_list" : !TextUtils.isEmpty(jid) ?"/api/goods/get_goods": "/api/goods/scene_list"; 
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
		if (!TextUtils.isEmpty(sid))
			params.put("sid", sid);
		if (!TextUtils.isEmpty(fid))
			params.put("fid", fid);
		if (!TextUtils.isEmpty(jid))
			params.put("jid", jid);
		if (!TextUtils.isEmpty(gid))
            params.put("gid", gid);
        if (!TextUtils.isEmpty(nsid))
			params.put("goddess_uid", nsid);
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return !TextUtils.isEmpty(fid) ? "http://api.outfit.example/api/goods/feed_list" : !TextUtils.isEmpty(jid) ?"http://api.outfit.example/api/goods/get_goods" : "http://api.outfit.example/api/goods/scene_list"; 
	}

	/**
	 * Set only by the constructor and read by getCacheKey, getParams and the endpoint choice.
	 */
	private String fid;
	private String nsid;
    private String gid;
    private String jid;

    @Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		parseJson2(SceneModelItem.class.getName(), json);
	}

}
