/*
 * Requests a page of chosen entries filtered by tags. The constructor joins the id list into one
 * comma-separated string, getParams sends it with the page and token, and parseJson2 reads the
 * entries as SelectModelItem.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SelectModelItem;

import java.util.ArrayList;
import java.util.HashMap;

import com.elbevel.base.http.Request;

public class SelectListRequestModel extends BaseRequestModel {
	/**
	 * Starts empty so that the first non-empty id goes in without a leading comma.
	 */
	private String tags = "";
	private int nextPage;

	public SelectListRequestModel(ArrayList<String> ids, int nextPage) {
		// Join the tags into a comma-separated list
		for (String id : ids) {
			// Tests the joined text so far rather than a counter. ["3","7","9"] gives "3,7,9",
			// while ["", "5"] gives "5" because the empty first id keeps tags empty. An empty list
			// leaves "", and a null list throws in the loop.
			if (TextUtils.isEmpty(tags)) {
				tags = id;
			} else {
				tags += "," + id;
			}
		}
		this.nextPage = nextPage;
	}

	@Override
	protected String getCategoryName() {
		return "/api/home/chosen_list";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nextpage", nextPage + "");
		map.put("tags", tags);
		map.put("token", AppConfig.currentUser.getToken());

		return getParams(map);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/home/chosen_list";
	}

	@Override
	protected int getHttpMethod() {
		return 0;
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);

		parseJson2(SelectModelItem.class.getName(), json);
	}
}
