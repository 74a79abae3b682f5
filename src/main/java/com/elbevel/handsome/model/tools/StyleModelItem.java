/*
 * Holds a kid value and a list of IdNameModelItem entries built from the optional "list" array.
 * The list is created empty in the constructor and parseJson appends to it, so parsing twice into
 * the same object accumulates entries.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.IdNameModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StyleModelItem extends BaseModelItem {
	private String kid;
	private ArrayList<IdNameModelItem> kids;
	
	public StyleModelItem(){
		kids = new ArrayList<IdNameModelItem>();
	}	

	public String getKid() {
		return kid;
	}

	public ArrayList<IdNameModelItem> getKids() {
		return kids;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		kid = obj.optString("kid");
		JSONArray jarray = obj.optJSONArray("list");
		// "list" is optional
		if (jarray != null) {
	    	for (int i = 0;i<jarray.length();i++){
	    		// getJSONObject throws if an element is not an object, leaving the elements before
	    		// it already added to kids.
	    		JSONObject jobj = jarray.getJSONObject(i);
	    		IdNameModelItem kitem = new IdNameModelItem(jobj);
	    		kids.add(kitem);
	    	}
		}
		return true;
	}
}
