/*
 * Requests a page of goods similar to one goods id, sending gid, the page and the token, and reads
 * the entries as GoodsModelItem through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SimilarGoodsListRequestModel extends BaseRequestModel {
	/**
	 * Sent unchanged, so a null gid goes in as a null map value.
	 */
	private String gid;
	private int nextpage;

	public SimilarGoodsListRequestModel(String gid, int nextpage) {
		this.gid = gid;
		this.nextpage = nextpage;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/goods_almost";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("gid", gid);
		// The page is sent as text, so page 3 goes out as "3".
		map.put("nextpage", nextpage + "");
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/goods/goods_almost";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(GoodsModelItem.class.getName(), json);
	}
}
