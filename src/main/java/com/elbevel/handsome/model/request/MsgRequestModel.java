/*
 * Builds a paged request for the message list, using a token the caller supplies. The reply goes
 * through the inherited parsing, then through parseJson2 with the MsgModelItem class name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.MsgModelItem;

import java.util.HashMap;

public class MsgRequestModel extends BaseRequestModel {

	public MsgRequestModel(String token, int nextPage) {
		this.token = token;
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey() {
		// The page is not part of the key, so every page shares the key "msg/show".
		return getCategoryName();
	}

	@Override
	protected String getCategoryName() {
		return "msg/show";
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
		// The page number goes out as decimal text, so 1 becomes "1".
		params.put("nextpage", "" + nextPage);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/msg/show";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		parseJson2(MsgModelItem.class.getName(), json);
	}

	private String token;
	private int nextPage;
}
