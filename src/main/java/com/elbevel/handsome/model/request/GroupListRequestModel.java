/*
 * Fetches the current user's message groups with only the token as a parameter. The reply is
 * parsed into GroupModelItem entries through parseJson2.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GroupModelItem;

import java.util.HashMap;

public class GroupListRequestModel extends BaseRequestModel {

    /**
     * There is nothing to configure; the request depends only on AppConfig.currentUser, which must
     * be set before getParams is called.
     */
    public GroupListRequestModel() {
    }

    @Override
    protected String getCategoryName() {
        return "/api/msg/group_list";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        return getParams(params);
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.shop.example/api/msg/group_list";
    }

    @Override
    public void parseJson(String body, Request request) {
        super.parseJson(body, request);
        parseJson2(GroupModelItem.class.getName(), body);
    }
}
