/*
 * Creates a red-packet order by sending token, nsid, price and msg to /api/pay/pkg_order. It is
 * the only pay request here that uses method 1. The answer becomes a PkgOrderModelItem whose order
 * id later identifies the packet to the info, open and send requests.
 */
package com.elbevel.handsome.model.pay.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.pay.PkgOrderModelItem;
import org.json.JSONException;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

/** Creates a red-packet order of price yuan with a message to the goddess nsid. */
public class PkgOrderRequestModel extends BaseRequestModel {
    private String nsid, price, msg;
    private PkgOrderModelItem item;

    /**
     * price and msg are sent as given; nothing here checks the amount's format or range.
     */
    public PkgOrderRequestModel(String nsid, String price, String msg) {
        this.nsid = nsid;
        this.price = price;
        this.msg = msg;
    }

    public PkgOrderModelItem getItem() {
        return item;
    }

    @Override
    protected String getCategoryName() {
        return "/api/pay/pkg_order";
    }

    @Override
    protected int getHttpMethod() {
        return 1;
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Needs AppConfig.currentUser set, like every request in this package.
        params.put("token", AppConfig.currentUser.getToken());
        params.put("nsid", nsid);
        params.put("price", price);
        params.put("msg", msg);
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/pay/pkg_order";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // On an error answer or missing data object, getItem returns null.
        if (!hasError() && getJSONObjectData(json) != null) {
            item = new PkgOrderModelItem();
            try {
                item.parseJson(getJSONObjectData(json));
            } catch (JSONException e) {
                // Cleared so callers never see a partly parsed order.
                item = null;
            }
        }
    }
}
