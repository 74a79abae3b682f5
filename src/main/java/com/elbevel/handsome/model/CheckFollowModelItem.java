/*
 * Reads a user status, a message and an integer call_nums from a JSON reply.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckFollowModelItem extends BaseModelItem {

    private String user_status;

    private String msg;

    private int call_nums;

    public int getCall_nums() {
        return call_nums;
    }

    public String getMsg() {
        return msg;
    }

    public String getUser_status() {
        return user_status;
    }



    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        user_status=json.optString("user_status");
        msg=json.optString("msg");
        // optInt gives 0 for a missing key and converts numeric text, so "3" and 3 both store 3
        // while "abc" stores 0.
        call_nums=json.optInt("call_nums");
        return true;
    }


}
