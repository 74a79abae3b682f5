/*
 * Requests a verification code for a mobile number. getParams sends only the mobile value through
 * the base getParams, and parseJson lets the base class read the response status without keeping
 * any of its data.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

public class GetCodeRequest extends BaseRequestModel {

	private String mobile;

	public GetCodeRequest(String mobile) {
		this.mobile = mobile;
	}

	@Override
	protected String getCategoryName() {
		return "getCode";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/code?";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		getJSONObjectData(json);
		if (hasError()) {
			
		}
	}
}
