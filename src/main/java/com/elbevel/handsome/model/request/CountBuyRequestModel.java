/*
 * Reports a buy action on a goods id to a counting endpoint, tagged with the app screen it came
 * from and the user. The constants FEMALE through RECORD are the values for type. parseJson only
 * runs the base status check, so callers read the outcome from hasError, getmErrorCode and
 * getErrorMsg.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class CountBuyRequestModel extends BaseRequestModel {
	/**
	 * 导购
	 */
	public static final String FEMALE = "0";
	/**
	 * 试搭
	 */
	public static final String SCENE = "1";
	/**
	 * 聊天
	 */
	public static final String CHAT = "2";
	/**
	 * 个人中心-男神分析
	 */
	public static final String FAV = "3";
	/**
	 * 个人中心-购物记录
	 */
	public static final String RECORD = "4";

	/**
	 * Goods id being counted; sent unchanged, even when null.
	 */
	private String gid;
	// 导购为0，试搭为1，聊天为2，个人中心-男神分析为3，个人中心-购物记录为4
	private String type;
	private String uid;

	public CountBuyRequestModel(String gid, String type, String uid) {
		super();
		this.gid = gid;
		this.type = type;
		this.uid = uid;
	}

	@Override
	protected String getCategoryName() {
		return "/api/counts/taobao";
	}

	@Override
	protected String getMd5Key() {

		return "";
	}

	@SuppressWarnings("unchecked")
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", AppConfig.currentUser.getToken());
		params.put("gid", gid);
		params.put("uid", uid);
		// type goes out exactly as passed to the constructor, with no check that it is one of the
		// constants.
		params.put("type", type);
		params = getParams(params);
		return params;
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/counts/taobao";

	}

	@Override
	protected int getHttpMethod() {

		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
