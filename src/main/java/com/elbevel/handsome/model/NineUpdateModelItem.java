/*
 * Holds a summary with its list of goods, filled only by calling parseJson since no JSON
 * constructor is declared.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NineUpdateModelItem extends BaseModelItem{
	/**
	 * 晒单积分
	 */
	private String counts_point;
	
	private String title;
	
	private String point;
	/**
	 * 几件
	 */
	private String num;
	
	private ArrayList<GoodsModelItem> goods = new ArrayList<GoodsModelItem>();
	
	public String getCounts_point() {
		return counts_point;
	}
	public ArrayList<GoodsModelItem> getGoods() {
		return goods;
	}
	public String getNum() {
		return num;
	}
	public String getPoint() {
		return point;
	}
	public String getTitle() {
		return title;
	}
	
	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {

		super.parseJson(json);
		
		this.counts_point = json.optString("counts_point");
		this.title = json.optString("title");
		this.point = json.optString("point");
		this.num = json.optString("num");
		// getJSONArray throws JSONException when "goods" is missing or not an array, so the
		// caller's parse fails instead of giving an empty list.
		final JSONArray array = json.getJSONArray("goods");
		for (int i = 0; i < array.length(); i++) {
			GoodsModelItem goodsItem = new GoodsModelItem();
			goodsItem.parseJson(array.getJSONObject(i));
			// Items are appended, so a second parseJson on the same instance adds to the goods
			// already held.
			this.goods.add(goodsItem);
		}
		return true;
	}
	
	
}
