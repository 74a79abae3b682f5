/*
 * Sends a goods request built from three caller-supplied strings plus the session token. parseJson
 * runs the inherited parsing, then passes the JSON to parseJson2 with the PushGoodsModelItem class
 * name.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

import java.util.HashMap;

public class PushGoodsListRequestModel extends BaseRequestModel {
	/**
	 * Stored exactly as passed, with no null or format check.
	 */
	private String uid, uuid, gids;

	/**
	 * The arguments are sent under keys of the same names, so their order here matters only to
	 * callers.
	 */
	public PushGoodsListRequestModel(String uid, String uuid, String gids) {
		this.uid = uid;
		this.uuid = uuid;
		this.gids = gids;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/goods_like_sortns";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		// A null argument is still put into the map; HashMap accepts null values.
		params.put("uid", uid);
		params.put("uuid", uuid);
		params.put("gids", gids);
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/goods/goods_like_sortns";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		parseJson2(PushGoodsModelItem.class.getName(), json);
	}
}
