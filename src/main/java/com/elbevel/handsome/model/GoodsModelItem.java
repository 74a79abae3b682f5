/*
 * Describes one goods entry: ids, images, prices, point and reward text, links, the posting user
 * and three yes/no flags. parseJson reads all of these from a JSON object; the JSON constructor
 * calls it and only prints a JSONException it raises. The empty constructor and the setters let
 * callers build an item by hand. sortTime is never read from JSON and is set only through
 * setSortTime. The class implements Serializable, so any field added here must hold a serializable
 * type or be marked transient.
 */
package com.elbevel.handsome.model;

import android.text.TextUtils;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsModelItem extends BaseModelItem implements java.io.Serializable {
    private String id;

    private String photo;

    private String title;

    private String ad_link;

    private String price;

    private String point;

    private String choulao;

    private String jiangli;

    private String link;

    private String info_link;
    private String uid;
    private String nickname;
    private String avatar;
    private String img;
    private boolean is_square = false;  //是否为正方形
    /**
     * Read from the "status" key, not "isdown".
     */
    private boolean isdown;  //是否已下架
    private boolean style = false;
    private String sortTime;

    /**
     * Filled from the "bc_reserve_price" key.
     */
    private String big_price;

    //淘宝ID
    private String open_iid;

    public GoodsModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public GoodsModelItem() {
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBig_price() {
        return big_price;
    }

    public String getChoulao() {
        return choulao;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo_link() {
        return info_link;
    }

    public String getJiangli() {
        return jiangli;
    }

    public String getLink() {
        return link;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_iid() {
        return open_iid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public String getSortTime() {
        return sortTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public boolean isIs_square() {
        return is_square;
    }

    public boolean isIsdown() {
        return isdown;
    }

    public boolean isStyle() {
        return style;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        id = json.optString("id");
        // TextUtils.isEmpty is true for "" as well as null, so an item whose "id" is missing or
        // empty takes "gid" instead; for {"gid":"42"}, id becomes "42".
        if (TextUtils.isEmpty(id)) {
            id = json.optString("gid");
        }
        photo = json.optString("photo");
        title = json.optString("title");
        // ad_link and link both read "link", so they start out equal; setAd_link changes only
        // ad_link.
        ad_link = json.optString("link");
        price = json.optString("price");
        if (price == null) {
            price = json.optInt("price") + "";
        }
        point = json.optString("point");
        if (point == null) {
            point = json.optInt("point") + "";
        }
        choulao = json.optString("choulao");
        jiangli = json.optString("jiangli");
        link = json.optString("link");
        info_link = json.optString("info_link");
        uid = json.optString("uid");
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        // isdown, is_square and style each need the value "1" or the number 1; anything else,
        // including a missing key, gives false.
        isdown = json.optString("status").equals("1");
        img = json.optString("img");
        is_square = json.optString("is_square").equals("1");
        style = json.optString("style").equals("1");
        open_iid = json.optString("open_iid");
        big_price = json.optString("bc_reserve_price");
        return true;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public void setChoulao(String choulao) {
        this.choulao = choulao;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiangli(String jiangli) {
        this.jiangli = jiangli;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
