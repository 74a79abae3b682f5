package com.elbevel.handsome.model.pay;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One red packet (api/pay/pkg_info): status "1" = not opened yet; the sender's nickname and avatar,
 * the message, the amount in points and in yuan, a hint and a link.
 */
public class PkgInfoModelItem implements Serializable {
    private String order_id, status, nickname, avatar, msg, point, price, hint, link;

    public PkgInfoModelItem(JSONObject json) {
        order_id = json.optString("order_id");
        status = json.optString("status");
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        msg = json.optString("msg");
        point = json.optString("point");
        price = json.optString("price");
        hint = json.optString("hint");
        link = json.optString("link");
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public String getHint() {
        return hint;
    }

    public String getLink() {
        return link;
    }
}
