/*
 * Wraps one home-list row. parseJson reads an integer "type" and builds a matching model from the
 * "content" object, which getItem returns as a BaseModelItem. The value of getType tells which
 * class that item is. HomeClassModelItem, the type-2 model, is a non-static inner class, so each
 * one is tied to the row that built it.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeListModelItem extends BaseModelItem {
    /**
     * The three known type codes; parseJson picks the content model by them.
     */
    public static final int TYPE_SELECTION = 1;
    public static final int TYPE_CLASS = 2;
    public static final int TYPE_NINE = 3;

    private int type;
    /**
     * Stays null when "type" is missing or matches none of the three codes.
     */
    private BaseModelItem item;

    public HomeListModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BaseModelItem getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // optInt gives 0 for a missing or non-numeric "type", and no case matches 0.
        type = json.optInt("type");
        switch (type) {
            case TYPE_SELECTION:
                // optJSONObject passes null when "content" is absent or is not an object.
                item = new SelectModelItem(json.optJSONObject("content"));
                break;
            case TYPE_CLASS:
                item = new HomeClassModelItem(json.optJSONObject("content"));
                break;
            case TYPE_NINE:
                item = new HomeNineModelItem(json.optJSONObject("content"));
                break;

        }
        return true;
    }

    public class HomeClassModelItem extends BaseModelItem {

        public HomeClassModelItem(JSONObject jsonObject) {
            try {
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private String nickname;
        private String[] tags;
        private String intro;
        private String avatar;
        private String timeout;
        private String title;
        private String uid;


        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getNickname() {
            return nickname;
        }

        public String[] getTags() {
            return tags;
        }

        public String getTimeout() {
            return timeout;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public boolean parseJson(JSONObject json) throws JSONException {
            super.parseJson(json);
            intro=json.optString("intro");
            avatar=json.optString("avatar");
            timeout=json.optString("timeout");
            title=json.optString("title");
            uid=json.optString("uid");
            nickname=json.optString("nickname");
            // Unlike FansMaleModelItem, a missing "tags" array here leaves tags null, so getTags
            // can return null.
            JSONArray arr=json.optJSONArray("tags");
            if(arr!=null){
                tags=new String[arr.length()];
                for(int i=0;i<arr.length();i++) {
                    // Non-string elements are kept as their text.
                    tags[i]=arr.optString(i);
                }
            }
            return true;
        }
    }
}
