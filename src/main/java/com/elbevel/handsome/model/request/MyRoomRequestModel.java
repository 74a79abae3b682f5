/*
 * Loads the fitting room page for the current user, or for another user when boyid is given. One
 * reply fills five fields in order: shelves, collection, goods number, feed data and chosen data.
 * Each is read from the object returned by getJSONObjectData. The same JSON then goes to
 * parseJson2 with the RoomModelItem class name. The cache key is fixed, so every page and every
 * user share it.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomModelItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRoomRequestModel extends BaseRequestModel {

	/**
	 * This defaults to "", so the two-argument constructor leaves uuid out of the request.
	 */
	private String boyid = "";
	private int nextPage;
	private boolean hasnine = false;

	public MyRoomRequestModel(boolean hasnine, int nextPage) {
		this.hasnine = hasnine;
		this.nextPage = nextPage;
	}

	public MyRoomRequestModel(boolean hasnine, String boyid, int nextpage) {
		this.boyid = boyid;
		this.hasnine = hasnine;
		this.nextPage = nextpage;
	}

	@Override
	public String getCacheKey() {
		return "/api/fitting_room/index";
	}

	@Override
	protected String getCategoryName() {
		return "/api/fitting_room/index";
	}

	public RoomModelItem getCollection() {
		return collection;
	}

	public String getGoodNum() {
		return goodNum;
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	public RoomModelItem getNine() {
		return nine;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nextpage", "" + nextPage);
		// For example, hasnine true, boyid "5" and page 2 send nextpage "2", type "1", uuid "5"
		// and the token.
		if (hasnine)
			params.put("type", "1");
		if (!TextUtils.isEmpty(boyid))
			params.put("uuid", boyid);

		params.put("token", AppConfig.currentUser.getToken());
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.app.example/api/fitting_room/index";
	}

	public RoomModelItem getSelection() {
		return selection;
	}

	public RoomModelItem getShelves() {
		return shelves;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		JSONObject jsonObjectData = getJSONObjectData(json);
		// Each getJSONObject throws a JSONException when its key is missing, which ends the chain
		// at that point. goodNum uses optString, which gives "" instead of throwing.
		try {
			shelves = new RoomModelItem(jsonObjectData.getJSONObject("shelves"));
			collection = new RoomModelItem(jsonObjectData
					.getJSONObject("collection"));
			goodNum = jsonObjectData.optString("goods_num");
			nine = new RoomModelItem(jsonObjectData.getJSONObject("feed_data"));
			selection = new RoomModelItem(
					jsonObjectData.getJSONObject("chosen_data"));
		} catch (JSONException e) {
			// After any failure, nine and selection are null. shelves, collection and goodNum keep
			// whatever they held by then, which may be new or old values.
			nine = null;
			selection = null;
		}

		parseJson2(RoomModelItem.class.getName(), json);
	}

	// "collection":
	private RoomModelItem collection;

	// "goods_num":
	private String goodNum;

	// "feed_data":
	private RoomModelItem nine;
	// app精选
	private RoomModelItem selection;

	// 货架
	private RoomModelItem shelves;
}
