/*
 * Checks a follow relation for one user in one category, sending uid and type, and reads the data
 * object into a CheckFollowModelItem. PRIVATE, RANK and CALSS are the values meant for the type
 * argument.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CheckFollowModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckFollowRequestModel extends BaseRequestModel {
	/**
	 * 私人搭配
	 */
	public static final String PRIVATE = "1";
	/**
	 * 顾问排行
	 */
	public static final String RANK = "2";
	/**
	 * 达人类
	 */
	public static final String CALSS = "3";

	/**
	 * Sent as given, even when null.
	 */
	private String uid;
	/**
	 * 类型1为搭配顾问，2为排行榜
	 */
	private String type;
	private CheckFollowModelItem mItem;

	public CheckFollowRequestModel(String uid, String type) {
		super();
		this.uid = uid;
		this.type = type;

	}

	@Override
	protected String getCategoryName() {
		return "/api/relation/check_follow";
	}

	@Override
	protected String getMd5Key() {

		return "";
	}

	public CheckFollowModelItem getmItem() {
		return mItem;
	}

	@SuppressWarnings("unchecked")
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", AppConfig.currentUser.getToken());
		// uid and type are put even when null or empty, unlike CheckAskRequestModel, which leaves
		// empty values out.
		params.put("uid", uid);
		params.put("type", type);
		params = getParams(params);
		return params;
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/relation/check_follow";

	}

	@Override
	protected int getHttpMethod() {

		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		// Built before parsing, with JSONException ignored, so mItem holds whatever was filled in
		// before a failure.
		mItem = new CheckFollowModelItem();
		try {
			mItem.parseJson(data);
		} catch (JSONException e) {

		}
	}
}
