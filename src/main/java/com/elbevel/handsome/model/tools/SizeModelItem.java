/*
 * Parses the size_edit data with optString for the plain fields and an IdNameModelItem for each
 * entry of "price_types". priceTypes is final and only appended to, so parsing twice into one
 * instance repeats the entries.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.IdNameModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A boy's size (api/tools/size_edit): height, weight, birth year, chosen price type and the price types. */
public class SizeModelItem extends BaseModelItem {
    private String height, weight, age, price_id;
    private final ArrayList<IdNameModelItem> priceTypes = new ArrayList<IdNameModelItem>();

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        height = json.optString("height");
        weight = json.optString("weight");
        age = json.optString("age");
        price_id = json.optString("price_id");
        JSONArray list = json.optJSONArray("price_types");
        // A missing or non-array "price_types" leaves the list empty. A non-object element makes
        // getJSONObject throw, which stops the parse and keeps the earlier entries.
        for (int i = 0; list != null && i < list.length(); i++) {
            priceTypes.add(new IdNameModelItem(list.getJSONObject(i)));
        }
        return true;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAge() {
        return age;
    }

    public String getPrice_id() {
        return price_id;
    }

    /**
     * Returns the live list, so changes by callers show in this item.
     */
    public ArrayList<IdNameModelItem> getPriceTypes() {
        return priceTypes;
    }
}
