/*
 * Holds the data object of the api/pay/pkg_order answer, filled by PkgOrderRequestModel. optString
 * turns a missing key into an empty string.
 */
package com.elbevel.handsome.model.pay;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/** A red-packet order (api/pay/pkg_order): its id and the order string handed to Alipay. */
public class PkgOrderModelItem extends BaseModelItem {
    private String order_id;
    private String order_info;

    public String getOrder_id() {
        return order_id;
    }

    /**
     * The string passed on to Alipay for payment.
     */
    public String getOrder_info() {
        return order_info;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        order_id = json.optString("order_id");
        order_info = json.optString("order_info");
        return true;
    }
}
