/*
 * Holds a tid, a call count with two messages, a hot list of ProductSubTypeModelItem, and a list
 * of WishSubTypeModelItem groups that each hold their own ProductSubTypeModelItem sub list. The
 * constructors create the lists and parseJson fills them in JSON order. The group class is an
 * inner class, so groups are created through an enclosing WishModelItem. Because lists are
 * appended to rather than replaced, calling parseJson twice on one object duplicates entries.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.ProductSubTypeModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishModelItem extends BaseModelItem {
	private String tid;
	private int call_nums;
	private String call_nums_msg;
	private String call_msg;
	private ArrayList<ProductSubTypeModelItem> hotList;
	private ArrayList<WishSubTypeModelItem> typeList;
	
	public WishModelItem(){
		hotList = new ArrayList<ProductSubTypeModelItem>();
		typeList = new ArrayList<WishSubTypeModelItem>();
	}

	public String getCall_msg() {
		return call_msg;
	}

	public int getCall_nums() {
		return call_nums;
	}

	public String getCall_nums_msg() {
		return call_nums_msg;
	}

	public ArrayList<ProductSubTypeModelItem> getHotList() {
		return hotList;
	}

	public String getTid() {
		return tid;
	}

	public ArrayList<WishSubTypeModelItem> getTypeList() {
		return typeList;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		tid = obj.optString("tid");
		// optInt gives 0 when call_nums is absent or not numeric.
		call_nums = obj.optInt("call_nums");
		call_nums_msg = obj.optString("call_nums_msg");
		call_msg = obj.optString("call_msg");
		// Unlike the scalar fields, "hotlist" and "list" are required: getJSONArray throws
		// JSONException when either is missing, and since this class has no catching constructor,
		// the exception reaches the caller.
		JSONArray hArray = obj.getJSONArray("hotlist");
    	for (int i = 0;i<hArray.length();i++){
    		JSONObject jobj = hArray.getJSONObject(i);
    		ProductSubTypeModelItem hitem = new ProductSubTypeModelItem();
    		hitem.parseJson(jobj);
    		hotList.add(hitem);
    	}
    	JSONArray tArray = obj.getJSONArray("list");
    	for (int i = 0;i<tArray.length();i++){
    		JSONObject jobj = tArray.getJSONObject(i);
    		WishSubTypeModelItem titem = new WishSubTypeModelItem();
    		titem.parseJson(jobj);
    		typeList.add(titem);
    	}
		return true;
	}

	public class WishSubTypeModelItem extends BaseModelItem {
		private String tid;
		private String name;
		private String photo;
		private ArrayList<ProductSubTypeModelItem> subList;
		
		public WishSubTypeModelItem(){
			subList = new ArrayList<ProductSubTypeModelItem>();
		}

		public String getName() {
			return name;
		}

		public String getPhoto() {
			return photo;
		}

		public ArrayList<ProductSubTypeModelItem> getSubList() {
			return subList;
		}

		public String getTid() {
			return tid;
		}

		/**
		 * Each group's "sub_list" is also required. If one is missing, the throw escapes the outer
		 * loop before that group is added, leaving only the groups parsed before it in typeList.
		 */
		@Override
		public boolean parseJson(JSONObject obj) throws JSONException {
			super.parseJson(obj);
			tid = obj.optString("tid");
			name = obj.optString("name");
			photo = obj.optString("photo");
			JSONArray array = obj.getJSONArray("sub_list");
	    	for (int i = 0;i<array.length();i++){
	    		JSONObject jobj = array.getJSONObject(i);
	    		ProductSubTypeModelItem hitem = new ProductSubTypeModelItem();
	    		hitem.parseJson(jobj);
	    		subList.add(hitem);
	    	}
			return true;
		}
	}
}
