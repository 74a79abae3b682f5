/*
 * Logs in with WeChat profile data. The union id, province, city, nickname, avatar and client id
 * are all sent as parameters to the WeChat login endpoint. The data object of a successful
 * response becomes the UserInfo returned by getUserInfo.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinLoginRequest extends BaseRequestModel {

	private String unionId;

	private String province;

	private String city;

	private String nickname;

	private String avatar;

	private String clientId;

	UserInfo userInfo;

	public WeixinLoginRequest(String unionId, String province, String city,
			String nickname, String avatar, String clientId) {
		this.unionId = unionId;
		this.province = province;
		this.city = city;
		this.nickname = nickname;
		this.avatar = avatar;
		this.clientId = clientId;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	protected String getCategoryName() {
		return "login";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		// Every key is added even when its value is null; nothing here filters out nulls the way
		// EditInfoRequest does.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("unionid", unionId);
		params.put("province", province);
		params.put("city", city);
		params.put("nickname", nickname);
		params.put("avatar", avatar);
		params.put("client_id", clientId);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/weixin_login";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		// On an error response userInfo stays null, so callers must null-check the result of
		// getUserInfo.
		if (hasError() == false) {
			userInfo = new UserInfo();
			try {
				userInfo.parseJson(data);
			} catch (JSONException e) {
			}
		}
	}
}
