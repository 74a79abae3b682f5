/*
 * Requests the list of chosen kinds, sending only the user's token, and leaves list parsing of the
 * response to parseJson2 with SelectKindModelItem as the element type. The class holds no state of
 * its own.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SelectKindModelItem;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SelectKindListRequestModel extends BaseRequestModel {
	@Override
	protected String getCategoryName() {
		return "/api/home/nv_chosen_kind";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		// AppConfig.currentUser must be set before the params are built.
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/home/nv_chosen_kind";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		// Passes the element class by its name, after the base parsing has run on the same string.
		parseJson2(SelectKindModelItem.class.getName(), json);
	}
}
