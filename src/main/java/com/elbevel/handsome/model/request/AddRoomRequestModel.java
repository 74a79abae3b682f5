/*
 * Creates a fitting room with the given title and, when the server reports success, keeps the
 * created room. Unlike most request models here, it keeps the inherited HTTP method and does not
 * override getHttpMethod.
 */
package com.elbevel.handsome.model.request;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomModelItem;

import java.util.HashMap;

import org.json.JSONObject;

public class AddRoomRequestModel extends BaseRequestModel {

    private String title;

    /**
     * Null until a successful response is parsed.
     */
    private RoomModelItem roomAdded;

    public AddRoomRequestModel(String title) {
        this.title = title;
    }

    @Override
    protected String getCategoryName() {
        return "/api/fitting_room/install";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }

    @Override
    public HashMap<String, String> getParams() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConfig.currentUser.getToken());
        params.put("title", title);
        params = getParams(params);
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/fitting_room/install";
    }

    @Override
    public void parseJson(String json, Request request) {
        super.parseJson(json, request);
        // Checking hasError first leaves roomAdded null on any error response. Callers should test
        // hasError or null before using getRoomAdded.
        if (!hasError()) {
            JSONObject data = getJSONObjectData(json);
            roomAdded = new RoomModelItem(data);
        }
    }

    public RoomModelItem getRoomAdded() {
        return roomAdded;
    }
}
