/*
 * Asks the search suggestion endpoint for words related to the typed word and stores the strings
 * of the response's "data" array in mItem, which getmItem reads back.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elbevel.base.http.Request;

public class SearchSuggestRequestModel extends BaseRequestModel {
	private String word;
	/**
	 * The same list grows with every parseJson call and is never cleared.
	 */
	private ArrayList<String> mItem = new ArrayList<String>();

	public SearchSuggestRequestModel(String word) {
		this.word = word;
	}

	@Override
	protected String getCategoryName() {
		return "/search/listbyword";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", AppConfig.currentUser.getToken());
		// A null word is stored as a null map value.
		map.put("word", word);

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/search/listbyword";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	public ArrayList<String> getmItem() {
		return mItem;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		try {
			JSONObject mObj = new JSONObject(json);
			// If "data" is missing, the loop's length call throws and the empty catch swallows it.
			// Words added before a failing element stay in the list.
			JSONArray array = mObj.optJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				mItem.add(array.getString(i));
			}
		} catch (Exception e) {

		}
	}
}
