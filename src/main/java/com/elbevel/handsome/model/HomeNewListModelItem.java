/*
 * Parses one user's entry: uid, nickname, avatar, info, a type_img string, tags and a list of
 * goods. Each goods object becomes a MaleHomeListModelItem and receives this entry's avatar and
 * nickname before it joins goods_list. For this to work, parseJson must read avatar and nickname
 * before the goods loop.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewListModelItem extends BaseModelItem {

    private String nickname;
    private String uid;
    private String[] tags;
    private String info;
    private String type_img;
    private String avatar;

    /**
     * The initializer runs before the constructor body calls parseJson, so the list exists when
     * parseJson adds to it; calling parseJson a second time appends entries rather than replacing
     * them.
     */
    private ArrayList<MaleHomeListModelItem> goods_list = new ArrayList<MaleHomeListModelItem>();

    public HomeNewListModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the live list, so changes made by callers show in this item.
     */
    public ArrayList<MaleHomeListModelItem> getGoods_list() {
        return goods_list;
    }

    public String getInfo() {
        return info;
    }

    public String getNickname() {
        return nickname;
    }

    public String[] getTags() {
        return tags;
    }

    public String  getType_img() {
        return type_img;
    }

    public String getUid() {
        return uid;
    }


    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        uid = json.optString("uid");
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        info = json.optString("info");
        type_img = json.optString("type_img");
        JSONArray arr = json.optJSONArray("tags");
        // A missing "tags" array leaves tags null.
        if (arr != null) {
            tags = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                tags[i] = arr.optString(i);
            }
        }

        // each goods entry shares this user's avatar and nickname
        JSONArray child_arr = json.optJSONArray("goods_list");
        // A missing "goods_list" array leaves the list as it is. Each entry is parsed by MaleHomeListModelItem
        // before the shared user fields are set on it.
        for (int i = 0; child_arr != null && i < child_arr.length(); i++) {
            MaleHomeListModelItem maledmodelitem = new MaleHomeListModelItem(child_arr.optJSONObject(i));
            maledmodelitem.setmAvatar(avatar);
            maledmodelitem.setmNickName(nickname);
            goods_list.add(maledmodelitem);
        }
        return true;
    }


}
