/*
 * Converts a JSON object's "photos" and "words" arrays, in order, into two string arrays during
 * construction. Setters let callers replace either array.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHomeModelItem extends BaseModelItem {
	private String[] mPhotoUrlList;
	private String[] mWordsList;
	public CallHomeModelItem(JSONObject jobj){
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String[] getmPhotoUrlList() {
		return mPhotoUrlList;
	}
	public String[] getmWordsList() {
		return mWordsList;
	}
	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		
		// getJSONArray throws when the key is missing or not an array. Because the constructor
		// catches this, a missing "photos" leaves both arrays null, while a missing "words" leaves
		// only mWordsList null.
		JSONArray jarray_photos = obj.getJSONArray("photos");
		mPhotoUrlList = new String[jarray_photos.length()];
		for (int i = 0; i < jarray_photos.length();i++){
			// Each element is converted with toString, so numbers become their text form; for
			// example, [1,"a"] gives {"1","a"}.
			mPhotoUrlList[i] = jarray_photos.get(i).toString();
		}
		
		JSONArray jarray_words = obj.getJSONArray("words");
		mWordsList = new String[jarray_words.length()];
		for (int i = 0; i < jarray_words.length();i++){
			mWordsList[i] = jarray_words.get(i).toString();
		}
		return true;
	}
	public void setmPhotoUrlList(String[] mPhotoUrlList) {
		this.mPhotoUrlList = mPhotoUrlList;
	}
	public void setmWordsList(String[] mWordsList) {
		this.mWordsList = mWordsList;
	}

}
