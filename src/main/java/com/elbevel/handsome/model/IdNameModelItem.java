package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/** An entry of a named list (kinds, jobs, stars, price types, quick replies): id, name and a picture url. */
public class IdNameModelItem extends BaseModelItem {
    private String id;
    private String name;
    private String url;

    public IdNameModelItem(JSONObject json) {
        try {
            parseJson(json);
        } catch (JSONException e) {
        }
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        id = json.optString("id");
        name = json.optString("name");
        url = json.optString("url");
        return true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
