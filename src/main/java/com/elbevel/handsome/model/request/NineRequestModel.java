/*
 * Builds a paged request for the goods feed on behalf of the current user. The cache key joins the
 * category and the page number, so page 4 gives "/api/goods/get_feed4" and pages are cached apart.
 * Replies go through the inherited parsing, then through parseJson2 with the HomeNineModelItem
 * class name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeNineModelItem;

import java.util.HashMap;

public class NineRequestModel extends BaseRequestModel {

	private int nextPage;

	public NineRequestModel(int nextPage) {
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey() {
		return getCategoryName() + nextPage;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/get_feed";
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
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nextpage", "" + nextPage);
		// The token is read when getParams runs, so AppConfig.currentUser must be set by then.
		params.put("token", AppConfig.currentUser.getToken());

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/goods/get_feed";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(HomeNineModelItem.class.getName(), json);
	}
}
