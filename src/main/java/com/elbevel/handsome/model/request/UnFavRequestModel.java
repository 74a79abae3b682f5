/*
 * Removes a favourite identified by any of gid, fid or jid. It sends only the ids that are
 * non-empty, along with the token.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class UnFavRequestModel extends BaseRequestModel {
	private String gid;
	private String fid;
	private String jid;

	/**
	 * Parameters arrive as gid, fid, jid and are assigned in a different order, but each goes to
	 * its own field.
	 */
	public UnFavRequestModel(String gid, String fid, String jid) {
		this.gid = gid;
		this.jid = jid;
		this.fid = fid;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/goods_del_collection";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		// TextUtils.isEmpty treats null and "" alike, so both are left out. With all three empty
		// only the token is sent; gid "5", fid null and jid "" send only the token and gid.
		if (!TextUtils.isEmpty(gid)) {
			map.put("gid", gid);
		}
		if (!TextUtils.isEmpty(jid)) {
			map.put("jid", jid);
		}
		if (!TextUtils.isEmpty(fid)) {
			map.put("fid", fid);
		}
		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/goods/goods_del_collection";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

	}
}
