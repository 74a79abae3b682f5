/*
 * Parses a header with counts and an online flag, plus a list of NsCallingMaleModelItem entries,
 * from JSON at construction, printing and swallowing any JSONException.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 御览
 * 
 */
public class NsCallingModelItem extends BaseModelItem {

	/**
	 * 次数
	 */
	private String count;

	private ArrayList<NsCallingMaleModelItem> maleList = new ArrayList<NsCallingMaleModelItem>();


	/**
	 * 在线
	 */
	private boolean type;

	/**
	 * 人数
	 */
	private String usercount;

	public NsCallingModelItem(final JSONObject json) {
		try {
			this.parseJson(json);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	public String getCount() {
		return this.count;
	}

	public ArrayList<NsCallingMaleModelItem> getMaleList() {
		return this.maleList;
	}

	public String getUsercount() {
		return this.usercount;
	}

	public boolean isType() {
		return this.type;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		this.count = json.optString("count");
		this.usercount = json.optString("usercount");
		// True only for the exact, case-sensitive text "on"; "ON", "1" or an absent key give
		// false.
		this.type = json.optString("type").equals("on");
		
		final JSONArray array = json.optJSONArray("list");
		// The null check in the loop condition lets a missing "list" skip the loop; a non-object
		// entry makes getJSONObject throw, ending the loop with the entries added so far.
		for (int ii = 0; array != null && ii < array.length(); ii++) {
			final NsCallingMaleModelItem model = new NsCallingMaleModelItem(array.getJSONObject(ii));
			this.maleList.add(model);
		}
		
		return true;
	}

}
