/*
 * Requests one page of shelf goods with the page number and token, and parses the entries as
 * ShelfGoodModelItem through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ShelfGoodModelItem;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class ShelfRequestModel extends BaseRequestModel {
	private int nextPage;

	public ShelfRequestModel(int nextPage) {
		this.nextPage = nextPage;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/show";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nextpage", nextPage + "");
		// Read when the params are built, so the token of whichever user is current at that moment
		// is sent.
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/goods/show";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		// Runs only after the base parseJson has processed the same string.
		parseJson2(ShelfGoodModelItem.class.getName(), json);
	}
}
