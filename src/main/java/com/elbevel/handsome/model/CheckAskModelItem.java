/*
 * Reads a user status, a message and the user's uid, nickname and avatar from a JSON reply into
 * strings that are exposed through getters only, with no setters.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAskModelItem extends BaseModelItem {

    private String user_status;

    private String msg;

    private String uid;

    private String nickname;

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_status() {
        return user_status;
    }



    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // Each key is read with optString, so an absent key gives "" and a numeric status such as
        // 2 is kept as "2".
        user_status=json.optString("user_status");
        msg=json.optString("msg");
        uid=json.optString("uid");
        nickname=json.optString("nickname");
        avatar=json.optString("avatar");
        return true;
    }


}
