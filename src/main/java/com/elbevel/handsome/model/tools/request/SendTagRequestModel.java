/*
 * Sends one tag for a pair of user ids along with the session token. parseJson only runs the
 * inherited parsing and keeps no result of its own.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

public class SendTagRequestModel extends BaseRequestModel {
	private String se_uid;
	private String boyid;
	private String tag;

	/**
	 * The argument order is boyid, se_uid, tag, which differs from the order the fields are
	 * assigned in.
	 */
	public SendTagRequestModel(String boyid, String se_uid, String tag) {
		this.se_uid = se_uid;
		this.tag = tag;
		this.boyid = boyid;
	}

	@Override
	protected String getCategoryName() {
		return "tools/words_add";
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
		params.put("token", AppConfig.currentUser.getToken());
		params.put("se_uid", se_uid);
		// The tag goes under the key "word" and boyid under "uid", so the parameter names do not
		// match the field names.
		params.put("word", tag);
		params.put("uid", boyid);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/tools/words_add";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
