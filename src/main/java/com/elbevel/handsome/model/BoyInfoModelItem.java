/*
 * Holds four counts read as strings from one JSON object; setters let callers change three of
 * them, while girl_num changes only through parseJson.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class BoyInfoModelItem extends BaseModelItem {

    private String fitting_num;  //搭配数量
    private String buy_num;  //在买数量
    private String info_num;  //情报数量
    private String girl_num;  //妹子数量

    public String getBuy_num() {
        return buy_num;
    }

    public String getFitting_num() {
        return fitting_num;
    }

    public String getGirl_num() {
        return girl_num;
    }

    public String getInfo_num() {
        return info_num;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // optString yields "" for a missing key and turns a number into its text, so 12 is stored
        // as "12" and no field is left null after parsing.
        fitting_num=json.optString("fitting_num");
        buy_num=json.optString("buy_num");
        info_num=json.optString("info_num");
        girl_num=json.optString("girl_num");
        return true;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setFitting_num(String fitting_num) {
        this.fitting_num = fitting_num;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }
}
