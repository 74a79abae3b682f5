/*
 * Fetches one user's photo list. The constructor fixes the uid, and getParams and getRequestUrl
 * supply what is sent. getCacheKey gives a key per uid, and parseJson runs the inherited parsing
 * before passing the raw JSON to parseJson2 with the PhotoModelItem class name.
 */
package com.elbevel.handsome.model.tools.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.PhotoModelItem;

import java.util.HashMap;

public class MsgToolsPhotoRequestModel extends BaseRequestModel {
	private String uid;

	public MsgToolsPhotoRequestModel(String uid) {
		this.uid = uid;
	}

	@Override
	public String getCacheKey() {
		// The uid is appended with no separator, so uid "42" gives "/tools/photo_list42", and a
		// null uid gives "/tools/photo_listnull".
		return "/tools/photo_list" + uid;
	}

	@Override
	protected String getCategoryName() {
		return "/tools/photo_list";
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
		// AppConfig.currentUser must be set before getParams runs, or this call throws
		// NullPointerException.
		params.put("token", AppConfig.currentUser.getToken());
		params.put("uid", uid);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/tools/photo_list";
	}

	@Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        parseJson2(PhotoModelItem.class.getName(), json);
	}
}
