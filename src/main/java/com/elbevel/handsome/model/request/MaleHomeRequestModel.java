/*
 * Builds a paged request for the boy home feed, filtered by kid. getCacheKey adds the page number
 * to a fixed path, so page 3 gives "/api/user/boy_home3", and kid is not part of the key. Replies
 * go through the inherited parsing, then through parseJson2 with the MaleHomeListModelItem class
 * name.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.MaleHomeListModelItem;

import java.util.HashMap;

public class MaleHomeRequestModel extends BaseRequestModel {

	private int nextPage;
	private String token;
	private String kid;

	public MaleHomeRequestModel(String kid, String token,int nextPage) {
		this.token = token;
		this.kid = kid;
		this.nextPage = nextPage;
	}

	@Override
	public String getCacheKey() {
		return "/api/user/boy_home" + nextPage;
	}

	@Override
	protected String getCategoryName() {
		return "boy_home";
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
		params.put("kid", kid);
		// The page number is sent as decimal text, so 0 goes out as "0".
		params.put("nextpage", "" + nextPage);

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/user/boy_home";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		 parseJson2(MaleHomeListModelItem.class.getName(), json);
	}
}
