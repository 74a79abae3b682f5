/*
 * Sends counting data for an order tied to a goods id, carrying the order ids, user id, a type
 * code and a disdetailed_id. Nothing is read back beyond the base parsing, and the HTTP method is
 * left to the base class.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class TbOrderCountRequestModel extends BaseRequestModel {
	/**
	 * Eight public string codes, "0" through "7". Nothing in this class checks that type is one of
	 * them.
	 */
	public static final String FEMALE = "0";
	public static final String SCENE = "1";
	public static final String CHAT = "2";
	public static final String FAV = "3";
	public static final String RECORD = "4";
	public static final String NINE = "5";
	public static final String FIND = "6";
	public static final String SELECTION = "7";

	private String gid;
	private String tb_oid;
	private String uid;
	private String error_oid;
	private String type;
	private String disdetailed_id;

	/**
	 * The argument order differs from the field order: error_oid comes third and uid fourth.
	 * Swapping them at a call site sends each value under the other's name.
	 */
	public TbOrderCountRequestModel(String gid, String tb_oid, String error_oid, String uid, String type, String disdetailed_id) {
		this.gid = gid;
		this.tb_oid = tb_oid;
		this.uid = uid;
		this.error_oid = error_oid;
		this.type = type;
		this.disdetailed_id = disdetailed_id;
	}

	@Override
	protected String getCategoryName() {
		return "/api/goods/tbcount";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		// All six fields are put in the map even when they are null.
		map.put("token", AppConfig.currentUser.getToken());
		map.put("gid", gid);
		map.put("uid", uid);
		map.put("tb_oid", tb_oid);
		map.put("error_oid", error_oid);
		map.put("disdetailed_id", disdetailed_id);
		map.put("type", type);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/goods/tbcount";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
	}
}
