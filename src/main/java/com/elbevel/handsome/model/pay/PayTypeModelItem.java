package com.elbevel.handsome.model.pay;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sender's red-packet account (api/pay/pay_type): the unused balance, and the message and
 * price the send dialog fills in before paying.
 */
public class PayTypeModelItem extends BaseModelItem {
    private String unused_num;
    private String msg;
    private String price;

    public String getUnused_num() {
        return unused_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        unused_num = json.optString("unused_num");
        msg = json.optString("msg");
        price = json.optString("price");
        return true;
    }
}
