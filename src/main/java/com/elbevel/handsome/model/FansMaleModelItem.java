/*
 * Builds a user profile from a JSON object at construction: id, avatar, nickname, hobbies, city,
 * sex, job fields, a VIP flag, a tag list, an hxid account, and goods like and buy counts. Only
 * avatar and nickname have setters for changes after parsing. The constructor prints a
 * JSONException rather than passing it on, so a partly parsed item can still reach callers.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansMaleModelItem extends BaseModelItem {

    private String uid;

    private String avatar;  //头像

    private String nickname;  //用户昵称

    private String hobbies;  //兴趣爱好

    private String nsjob;

    private String star;

    private String kindname;

    /**
     * The initializer runs before the constructor body calls parseJson, which then overwrites the
     * flag.
     */
    private boolean vip=false;

    private String city;  //城市

    private String sex;  //性别

    private String jobname;  //工作

    private String[] tags;   //标签

    private String hxid;   //环信账号

    private String goods_like_num;  //喜欢数

    private String goods_buy_num;  //购买数

    public FansMaleModelItem(JSONObject jsonObject) {
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getGoods_buy_num() {
        return goods_buy_num;
    }

    public String getGoods_like_num() {
        return goods_like_num;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getHxid() {
        return hxid;
    }

    public String getJobname() {
        return jobname;
    }

    public String getKindname() {
        return kindname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNsjob() {
        return nsjob;
    }

    public String getSex() {
        return sex;
    }

    public String getStar() {
        return star;
    }

    /**
     * Returns the array itself, so writes by a caller change this item's tags.
     */
    public String[] getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    public boolean isVip() {
        return vip;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        uid=json.optString("uid");
        avatar=json.optString("avatar");
        nickname=json.optString("nickname");
        hobbies=json.optString("hobbies");
        nsjob=json.optString("nsjob");
        star=json.optString("star");
        kindname=json.optString("kindname");
        // Only "1" or the number 1 set vip; "0", "true" and a missing key leave it false.
        vip=json.optString("vip").equals("1");
        city=json.optString("city");
        sex=json.optString("sex");
        jobname=json.optString("jobname");
        // A missing or non-array "tags" is read as []. tags is sized to it, so [] gives a
        // zero-length array and each element is read as text.
        JSONArray arr=json.optJSONArray("tags");
        if(arr==null) arr=new JSONArray();
        tags=new String[arr.length()];
        for(int i=0;i<arr.length();i++) {
            // optString reads a non-string element as text, so ["a", 3] gives {"a", "3"}.
            tags[i]=arr.optString(i);
        }
        hxid=json.optString("hxid");
        goods_like_num=json.optString("goods_like_num");
        goods_buy_num=json.optString("goods_buy_num");
        return true;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
