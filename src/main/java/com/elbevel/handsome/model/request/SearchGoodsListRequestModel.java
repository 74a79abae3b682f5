/*
 * Requests one page of goods matching a search word and parses the list entries as GoodsModelItem
 * through the inherited parseJson2. getParams sends the word, the page number and the token, and
 * caching follows the base class because no cache key is set here.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;

import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SearchGoodsListRequestModel extends BaseRequestModel {
	private String word;
	private int nextpage;

	public SearchGoodsListRequestModel(String word, int nextpage) {
		this.word = word;
		this.nextpage = nextpage;
	}

	@Override
	protected String getCategoryName() {
		return "/api/search/listbywordprecision";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("word", word);
		// The int page becomes its decimal string, so 2 is sent as "2".
		map.put("nextpage", nextpage + "");
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/search/listbywordprecision";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		parseJson2(GoodsModelItem.class.getName(), json);
	}
}
