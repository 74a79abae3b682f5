/*
 * Builds one paged request for the new-home feed. The constructor fixes time, token and page, and
 * getParams turns them into string values before handing the map to the inherited getParams
 * overload. getCacheKey adds the page number to a fixed path, so each page is cached apart. On a
 * reply, parseJson runs the inherited parsing first, then passes the JSON and the
 * HomeListModelItem class name to parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.HomeListModelItem;

import java.util.HashMap;

public class HomeRequestModel extends BaseRequestModel {

	private int nextPage;
	private String token;
	private String time;

	public HomeRequestModel(String time, String token, int nextPage) {
		this.token = token;
		this.time = time;
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey() {
		// Page 2 gives the key "/api/user/new_home2".
		return "/api/user/new_home" + nextPage;
	}

	@Override
	protected String getCategoryName() {
		return "new_home";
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
		params.put("token", token);
		params.put("time", time);
		params.put("nextpage", "" + nextPage);

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/user/new_home";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(HomeListModelItem.class.getName(), json);
	}
}
