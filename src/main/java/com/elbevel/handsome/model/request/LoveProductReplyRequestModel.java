/*
 * Sends a love action for one product, named by sid, together with the current user's token.
 * parseJson adds nothing beyond the inherited parsing, and this class gives no getCacheKey
 * override.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class LoveProductReplyRequestModel extends BaseRequestModel {

	private String sid;

	public LoveProductReplyRequestModel(String sid) {
		this.sid = sid;
	}

	@Override
	protected String getCategoryName() {
		return "product/love";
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
		// The token is read from AppConfig.currentUser each time getParams runs, so currentUser
		// must already be set when the request is built.
		params.put("token", AppConfig.currentUser.getToken());
		params.put("sid", sid);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/product/love";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
