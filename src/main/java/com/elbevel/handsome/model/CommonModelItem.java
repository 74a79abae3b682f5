/*
 * Parses a reply that carries a point value and message, plus an optional "url_info" object that
 * becomes a nested AdModelItem holding share and image fields. Both classes can be built empty or
 * from a JSON object. The JSON constructors run parseJson and only print a JSONException.
 * AdModelItem is an inner class, so each one is tied to the CommonModelItem that created it.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonModelItem extends BaseModelItem {

    public CommonModelItem() {
    }

    public CommonModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String point;

    private String point_msg;

    /**
     * Stays null when the reply has no "url_info" object, so callers must check it before reading
     * share fields.
     */
    private AdModelItem adModelItem;

    public AdModelItem getAdModelItem() {
        return adModelItem;
    }

    public String getPoint() {
        return point;
    }

    public String getPoint_msg() {
        return point_msg;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        point=json.optString("point");
        point_msg=json.optString("point_msg");
        // optJSONObject returns null both for a missing key and for a value that is not an object,
        // such as a string.
        if(json.optJSONObject("url_info")!=null) {
            adModelItem=new AdModelItem(json.optJSONObject("url_info"));
        }
        return true;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPoint_msg(String point_msg) {
        this.point_msg = point_msg;
    }

    /**
     * Non-static, so code outside this class needs an enclosing instance to create one, as in
     * outer.new AdModelItem().
     */
    public class AdModelItem extends BaseModelItem {

        public AdModelItem() {
        }

        public AdModelItem(JSONObject jsonObject) {
            try {
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private String share_url;

        private String share_image;

        private String share_title;

        private String share_content;

        private String imageurl;

        public String getImageurl() {
            return imageurl;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        @Override
        public boolean parseJson(JSONObject json) throws JSONException {
            super.parseJson(json);
            // Each share field reads "" when its key is absent.
            share_url=json.optString("share_url");
            share_image=json.optString("share_image");
            share_title=json.optString("share_title");
            share_content=json.optString("share_content");
            imageurl=json.optString("imageurl");
            return true;
        }
    }
}
