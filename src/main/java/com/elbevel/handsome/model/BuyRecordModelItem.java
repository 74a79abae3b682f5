/*
 * Wraps one purchase record parsed from JSON at construction: the user's uid and photo and the
 * goods' gid, title, price and img, all kept as strings. Every field but img has a setter.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyRecordModelItem extends BaseModelItem {
    private String uid;//用户的uid
    private String photo;//用户头像
    private String title;//题目
    private String gid; //商品的id
    private String img;//图片
    private String price;//价格

    /**
     * parseJson runs inside the constructor and any JSONException is only printed, so a failed
     * parse still returns an object whose unread fields stay null.
     */
    public BuyRecordModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getGid() {
        return gid;
    }

    public String getImg() {
        return img;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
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
        // Missing keys read as "" rather than null, so callers need only an emptiness check.
        uid=json.optString("uid");
        photo=json.optString("photo");
        gid=json.optString("gid");
        title=json.optString("title");
        price=json.optString("price");
        img=json.optString("img");
        return true;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
