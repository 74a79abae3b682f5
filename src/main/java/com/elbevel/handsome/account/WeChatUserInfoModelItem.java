/*
 * Reads province and city from a user-info JSON reply and records whether the reply carried an
 * errcode field, logging its value if so.
 */
package com.elbevel.handsome.account;

import android.util.Log;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatUserInfoModelItem extends BaseModelItem {

    private String mProvince = "";
    private String mCity = "";
    private boolean hasError = false;

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // optString gives an empty string for a missing key, so these fields are never left null
        // by parsing.
        mProvince = json.optString("province");
        mCity = json.optString("city");
        // Only the key's presence counts, so an errcode of 0 is still flagged.
        hasError = json.has("errcode");
        if (hasError) {
            Log.e("", "" + json.opt("errcode"));
        }
        // Returns true even on an error reply, so callers must check isHasError.
        return true;
    }


    public String getmProvince() {
        return mProvince;
    }

    public void setmProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public boolean isHasError() {
        return hasError;
    }
}
