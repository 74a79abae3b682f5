/*
 * Requests the goddess list for a token and an optional kid. Results are handled by the inherited
 * parsing and then by parseJson2 with the MatchgoddessModelItem class name.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.MatchgoddessModelItem;

import java.util.HashMap;

public class MatchGoddessRequestModel extends BaseRequestModel {

	public MatchGoddessRequestModel(String kid, String token) {
		this.token = token;
		this.kid = kid;
	}

	@Override
	protected String getCategoryName() {
		return "goddess_list";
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
		// TextUtils.isEmpty is true for both null and "", so in either case the kid key is left
		// out of the map rather than sent blank.
		if (!TextUtils.isEmpty(kid)) {
			params.put("kid", kid);
		}

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/home/goddess_list";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(MatchgoddessModelItem.class.getName(), json);
	}

	private String token;
	private String kid;
}
