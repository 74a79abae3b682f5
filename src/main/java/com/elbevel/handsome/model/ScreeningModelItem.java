/*
 * Holds filter options built from one JSON object: brand, kind and attribute lists, plus weight,
 * height and a goods count. The caller creates the item and then calls parseJson. parseJson walks
 * "brand_list", "kind_list", the "boy_info" object and "attr_list" in that order, building one
 * nested item per element. Each nested BrandModelItem and AttributeModelItem parses its own
 * element and keeps a reference to this item.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreeningModelItem extends BaseModelItem{
	/**
	 * The lists start empty and parseJson appends to them, so calling parseJson twice on one item
	 * duplicates entries.
	 */
	private ArrayList<IdNameModelItem> kindList=new ArrayList<IdNameModelItem>();
	private ArrayList<BrandModelItem> brandList=new ArrayList<BrandModelItem>();
	private ArrayList<AttributeModelItem> attrList=new ArrayList<AttributeModelItem>();
	private String weight;
	private String height;
	private String goods_num;
	public ArrayList<AttributeModelItem> getAttrList() {
		return attrList;
	}
	public ArrayList<BrandModelItem> getBrandList() {
		return brandList;
	}
	public String getGoods_num() {
		return goods_num;
	}
	public String getHeight() {
		return height;
	}
	public ArrayList<IdNameModelItem> getKindList() {
		return kindList;
	}
	public String getWeight() {
		return weight;
	}
	@Override
	public boolean parseJson(JSONObject jsonObj)throws JSONException {
		super.parseJson(jsonObj);
		// getJSONArray and getJSONObject throw when a key is missing. A response without
		// "kind_list", for example, keeps the brands already added but leaves kinds, sizes,
		// attributes and goods_num unread.
		JSONArray array= jsonObj.getJSONArray("brand_list");
		for (int i = 0; i < array.length(); i++) {
			BrandModelItem item= new BrandModelItem(this);
			item.parseJson(array.getJSONObject(i));
			brandList.add(item);
		}
		array=jsonObj.getJSONArray("kind_list");
		for (int i = 0; i < array.length(); i++) {
			IdNameModelItem item=new IdNameModelItem(array.getJSONObject(i));
			kindList.add(item);
		}
		JSONObject jobj= jsonObj.getJSONObject("boy_info");
		// The empty fallback makes a missing weight or height an empty string.
		weight=jobj.optString("weight", "");
		height=jobj.optString("height", "");
		array= jsonObj.getJSONArray("attr_list");
		for (int i = 0; i < array.length(); i++) {
			AttributeModelItem item= new AttributeModelItem(this);
			item.parseJson(array.getJSONObject(i));
			attrList.add(item);
		}
		goods_num=jsonObj.optString("goods_num");
		return true;
	}
	public static class BrandModelItem extends BaseModelItem{
		private String id;
		private String name;
		private String logo;
		final ScreeningModelItem outer;
		public BrandModelItem(ScreeningModelItem outer) {
			super();
			this.outer = outer;
		}
		public String getId() {
			return id;
		}
		public String getLogo() {
			return logo;
		}
		public String getName() {
			return name;
		}
		@Override
		public boolean parseJson(JSONObject jsonObj) throws JSONException {
			super.parseJson(jsonObj);
			id=jsonObj.optString("id");
			name=jsonObj.optString("name");
			logo=jsonObj.optString("logo");
			return true;
		}
		
	}
	public static class AttributeModelItem extends BaseModelItem{
		private String title;
		final ScreeningModelItem outer;
		private String[] attrlist;
		public AttributeModelItem(ScreeningModelItem outer) {
			super();
			this.outer = outer;
		}
		public String[] getAttrlist() {
			return attrlist;
		}
		public String getTitle() {
			return title;
		}
		@Override
		public boolean parseJson(JSONObject jsonObj) throws JSONException {
			super.parseJson(jsonObj);
			title=jsonObj.optString("title");
			// A missing or non-array "list" is replaced by an empty array, so attrlist becomes a
			// zero-length array instead of staying null.
			JSONArray array= jsonObj.optJSONArray("list");
			if (array == null) {
				array = new JSONArray();
			}
			attrlist=new String[array.length()];
			for (int i = 0; i < array.length(); i++) {
				attrlist[i]=array.getString(i);
			}
			return true;
		}
		
	}
}
