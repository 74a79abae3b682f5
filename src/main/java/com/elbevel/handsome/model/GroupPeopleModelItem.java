/*
 * Holds one group member's uid, avatar, nickname and hxid, read as strings from JSON at
 * construction; there are no setters.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPeopleModelItem extends BaseModelItem {

    private String uid;

    private String avatar;  //头像

    private String nickname;  //用户昵称

    private String hxid;   //环信账号

    /**
     * parseJson runs here, and any JSONException is printed and swallowed rather than passed to
     * the caller.
     */
    public GroupPeopleModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHxid() {
        return hxid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // optString stores "" for any absent key.
        uid=json.optString("uid");
        avatar=json.optString("avatar");
        nickname=json.optString("nickname");
        hxid=json.optString("hxid");
        return true;
    }
}
