/*
 * Describes the login call: it holds the account, profile and verification values given to the
 * constructor, turns them into form parameters, and builds an HTTP task that also uploads the
 * voice file. The task uses this object as its parser, so parseJson runs on the response and fills
 * response with a UserInfo only when the base model reports no error.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequestModel {

	private String nickname;
	
	private String city;

	private int source;

	private String unionId;

	private String avatar;

	private String mobile;

	private String code;

	private String sex;

	private String province;

	private String kid;

	private String uids;

	private String voice;
	
	private String timespan;
	
	private String info;
	private String clientId;
	public LoginRequest(int source, String unionId, String province,
			String city, String nickname, String avatar, String mobile,
			String code, String sex, String kid, String uids, String voice,
			String timspan,String info,String clientId) {
		super();

		this.source = source;
		this.unionId = unionId;
		this.province = province;
		this.city = city;
		this.nickname = nickname;
		this.avatar = avatar;
		this.mobile = mobile;
		this.code = code;
		this.sex = sex;
		this.kid = kid;
		this.uids = uids;
		this.voice = voice;
		this.timespan = timspan;
		this.info=info;
		this.clientId=clientId;

	}

	/**
	 * Null until parseJson runs without a reported error.
	 */
	UserInfo response;

	public UserInfo getResponse() {
		return response;
	}

	/**
	 * The voice value is used as the file to upload under the multipart field voice, and it is
	 * also sent as a plain parameter.
	 */
	public FileParam buildVoiceParams() {
		FileParam filePart = new FileParam();
		filePart.fileName = voice;
		filePart.fieldName = "voice";
		return filePart;
	}

	@Override
	protected String getCategoryName() {
		return "login";
	}

	@Override
	protected String getMd5Key() {

		return "";
	}

	/**
	 * Each field goes in under its wire name, with source turned into a decimal string, and the
	 * map is then passed to the base getParams overload, whose result is returned.
	 */
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("source", source + "");
		params.put("unionid", unionId);
		params.put("province", province);
		params.put("city", city);
		params.put("nickname", nickname);
		params.put("avatar", avatar);
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("sex", sex);
		params.put("kid", kid);
		params.put("uids", uids);
		params.put("voice", voice);
		params.put("timespan", timespan);
		params.put("info", info);
		params.put("client_id", clientId);
		return super.getParams(params);

	}

	@Override
	protected String getRequestUrl() {
		return "http://api.example/api/user/login?";
	}

	/**
	 * Setting this object as parser routes the response back to parseJson here; the voice file
	 * part is added on top of the form parameters.
	 */
	@Override
	public HttpRequestTask makeRequestTask() {
		HttpRequestTask task = new HttpRequestTask();
		task.setParser(this);
		task.setBody(getCategoryName());
		task.setUrl(getRequestUrl());
		task.setRequestMethod(getHttpMethod());
		task.setParams(getParams());
		task.addPart(buildVoiceParams());
		return task;
	}

	@Override
	public void parseJson(String responseBody, Request request) {
		// Base parsing runs before hasError is checked; a JSONException is swallowed, leaving the
		// partly filled UserInfo in response.
		super.parseJson(responseBody, request);
		JSONObject jsonObject = getJSONObjectData(responseBody);
		if (!hasError()) {
			response = new UserInfo();
			try {
				response.parseJson(jsonObject);
			} catch (JSONException e) {
			}
		}
	}

}
