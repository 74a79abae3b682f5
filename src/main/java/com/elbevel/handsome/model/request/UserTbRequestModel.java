/*
 * Sends the current user's token, a buyer id and a buyer name to the user_tb endpoint. Only the
 * base class's response handling runs, so no result object is parsed here.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class UserTbRequestModel extends BaseRequestModel {
	private String buyer_id;
	private String buyer_name;
	/**
	 * Both values are stored as given and put into a new parameter map on each getParams call,
	 * including when they are null, which HashMap accepts.
	 */
	public UserTbRequestModel(String buyer_id,String buyer_name){
		this.buyer_id = buyer_id;
		this.buyer_name = buyer_name;
	}
	@Override
	protected String getCategoryName() {
		return "/api/pub/user_tb";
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
		params.put("token", AppConfig.currentUser.getToken());
		params.put("buyer_id", buyer_id);
		params.put("buyer_name", buyer_name);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.service.example/api/pub/user_tb";
	}

	@Override
	public void parseJson(String jsonStr, Request r) {
		super.parseJson(jsonStr, r);
	}
}
