/*
 * Fetches the call list for the current user, sending only the session token. parseJson runs the
 * inherited parsing, then passes the JSON to parseJson2 with the CallBoyModelItem class name.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.CallBoyModelItem;

import java.util.HashMap;

public class NsCallListRequestModel extends BaseRequestModel {
	@Override
	public String getCacheKey() {
		// This fixed key differs from the category name returned below, and no parameter goes into
		// it.
		return "/tools/lack_sortlist";
	}

	@Override
	protected String getCategoryName() {
		return "/tools/call_list";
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
		// AppConfig.currentUser must be set beforehand, or this throws NullPointerException.
		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/tools/call_list";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		parseJson2(CallBoyModelItem.class.getName(), json);
	}
}
