/*
 * Holds a title, a message, a point value and a share title, message and link, read as strings
 * from one JSON object; there are no setters, so only parseJson fills them.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFeedShareModelItem extends BaseModelItem {

    private String title;  //标题

    private String msg;    //内容

    private String point;  //积分

    private String share_title;  //分享标题

    private String share_msg;  //分享内容

    private String share_url;  //分享链接

    public String getMsg() {
        return msg;
    }

    public String getPoint() {
        return point;
    }

    public String getShare_msg() {
        return share_msg;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // Each value comes from the key of the same name through optString, so a missing key gives
        // "" and a number such as 20 gives "20".
        title=json.optString("title");
        msg=json.optString("msg");
        point=json.optString("point");
        share_title=json.optString("share_title");
        share_msg=json.optString("share_msg");
        share_url=json.optString("share_url");
        return true;
    }
}
