/*
 * Turns a JSON reply into a yes/no status and a point string.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckCollocationModelItem extends BaseModelItem {

    private boolean status;

    private String point;

    public String getPoint() {
        return point;
    }

    public boolean isStatus() {
        return status;
    }



    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // status is true only when "status" reads as "1", from either the string "1" or the number
        // 1; "0", "true" or a missing key give false.
        status=json.optString("status").equals("1");
        point=json.optString("point");
        return true;
    }


}
