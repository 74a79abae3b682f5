/*
 * Holds a follower entry read from JSON at construction: uuid, avatar, nickname and a fan count
 * kept as a string. Every field has a setter, so callers may replace values after parsing.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class FansModelItem extends BaseModelItem {

    private String uuid;

    private String avatar;  //头像

    private String nickname;  //用户昵称

    private String num;  //粉丝数量

    /**
     * A JSONException from parseJson is printed and dropped, so the caller gets an item even when
     * parsing stops early.
     */
    public FansModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // The key read is "uuid", not "uid", so a reply that carries only "uid" leaves this as "".
        uuid=json.optString("uuid");
        avatar=json.optString("avatar");
        nickname=json.optString("nickname");
        num=json.optString("num");
        return true;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
