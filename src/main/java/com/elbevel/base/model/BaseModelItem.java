package com.elbevel.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item of a backend answer. Subclasses read their fields in parseJson and call super, which
 * keeps the object so getJson can store it again (the logged-in user is kept this way).
 */
public class BaseModelItem {

    private JSONObject json;

    public boolean parseJson(JSONObject json) throws JSONException {
        this.json = json;
        return json != null;
    }

    public String getJson() {
        return json == null ? "" : json.toString();
    }
}
