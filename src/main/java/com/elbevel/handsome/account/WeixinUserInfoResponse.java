/*
 * Reads province and city from a user-info JSON object, with both defaulting to empty strings, and
 * logs the errcode value when the object carries one. parseJson always returns true.
 */
package com.elbevel.handsome.account;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.elbevel.base.model.BaseModelItem;

public class WeixinUserInfoResponse extends BaseModelItem {

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	private String province = "";
	
	private String city = "";
	
	private boolean hasErrorCode = false;

	@Override
	public boolean parseJson(JSONObject json) throws JSONException {
		super.parseJson(json);
		
		province = json.optString("province");
		city = json.optString("city");
		// Only the presence of the key matters here; its value is logged under an empty tag.
		hasErrorCode = json.has("errcode");
		
		if(this.hasErrorCode){
			Log.e("", "" + json.opt("errcode"));
		}
		
		return true;
	}
	
}
