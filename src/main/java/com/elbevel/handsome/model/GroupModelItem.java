/*
 * Reads a group summary from JSON at construction: title, total count, percent, average and
 * type_id as strings, plus heads, which holds the avatar of each member in "list". The constructor
 * prints a JSONException instead of throwing it.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupModelItem extends BaseModelItem {
    private String title;  //标题
    private String num;  //总人数
    private String percent;  //百分比
    private String avg;  //人均
    private String[] heads;  //头像数组
    private String type_id;

    public GroupModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAvg() {
        return avg;
    }

    public String[] getHeads() {
        return heads;
    }

    public String getNum() {
        return num;
    }

    public String getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public String getType_id() {
        return type_id;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        title = json.optString("title");
        num = json.optString("num");
        percent = json.optString("percent");
        avg = json.optString("avg");
        type_id = json.optString("type_id");
        // A missing "list" array gives empty heads, and every element must be an object. Otherwise
        // getJSONObject throws midway.
        JSONArray arr = json.optJSONArray("list");
        if (arr == null) {
            arr = new JSONArray();
        }
        // heads is assigned before the loop fills it, so a throw midway leaves the remaining slots
        // null.
        heads = new String[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            // Each member object supplies only its "avatar"; the list
            // [{"avatar":"a.png"},{"uid":"7"}] yields heads {"a.png", ""}.
            heads[i] = arr.getJSONObject(i).optString("avatar");
        }
        return true;
    }
}
