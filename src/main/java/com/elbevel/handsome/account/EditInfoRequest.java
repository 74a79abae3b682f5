/*
 * Builds the user/edit call that updates profile fields and can upload one file. Only non-null
 * fields become form parameters, so a caller sets just the values to change and passes null for
 * the rest; the current user's token is always added. makeRequestTask assembles the HTTP task from
 * these parameters and attaches at most one file part. parseJson turns the response's data object
 * into a UserInfo, which getUserInfo returns.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInfoRequest extends BaseRequestModel {

	/*
	 * sex city nickname location avatar photo jid nsjob star kid hobbies voice
	 * timespan info
	 */
	private String sex;

	private String city;

	private String nickname;

	private String location;

	private String avatarPath;

	private String photoPath;

	private String jid;

	private String nsJob;

	private String star;

	private String kid;

	private String hobbies;

	private String voicePath;

	private String timespan;
	
	private String info;

	/**
	 * Filled by parseJson and null until a response has been parsed.
	 */
	UserInfo userInfo;

	public EditInfoRequest(String sex, String city, String nickname,
			String avatarPath, String photoPath, String jid, String nsJob,
			String kid, String hobbies, String voicePath, String timespan, String info,
			String star, String location) {
		super();
		this.sex = sex;
		this.city = city;
		this.nickname = nickname;
		this.avatarPath = avatarPath;
		this.photoPath = photoPath;
		this.jid = jid;
		this.nsJob = nsJob;
		this.star = star;
		this.kid = kid;
		this.hobbies = hobbies;
		this.voicePath = voicePath;
		this.timespan = timespan;
		this.info = info;
		this.location = location;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Each of the three part builders pairs a local file path with the form field name the server
	 * reads, and the path it copies may be null.
	 */
	public FileParam avatarPart() {
		FileParam result = new FileParam();
		result.fileName = avatarPath;
		result.fieldName = "avatar";
		return result;
	}

	public FileParam photoPart() {
		FileParam result = new FileParam();
		result.fileName = photoPath;
		result.fieldName = "photo";
		return result;
	}

	public FileParam voicePart() {
		FileParam result = new FileParam();
		result.fileName = voicePath;
		result.fieldName = "voice";
		return result;
	}

	@Override
	protected String getCategoryName() {
		return "user/edit";
	}

	@Override
	protected String getMd5Key() {
		return "";
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		
		if (sex != null) {
			params.put("sex", sex);
		}

		if (jid != null) {
			params.put("jid", jid + "");
		}

		if (nsJob != null) {
			params.put("nsjob", nsJob);
		}

		if (star != null) {
			params.put("star", star);
		}

		if (city != null) {
			params.put("city", city);
		}

		if (nickname != null) {
			params.put("nickname", nickname);
		}
		if (location != null) {
			params.put("location", location);
		}

		if (hobbies != null) {
			params.put("hobbies", hobbies);
		}

		if (kid != null) {
			params.put("kid", kid);
		}

		// the timespan belongs to the uploaded voice
		if (voicePath != null) {
			// If voicePath is set but timespan is null, the key is still added, with a null value.
			params.put("timespan", timespan);
		}
		
		if(info != null){
			params.put("info", info);
		}

		// AppConfig.currentUser must be non-null here, otherwise building the parameters throws.
		params.put("token", AppConfig.currentUser.getToken());

		return getParams(params);
	}

	@Override
	protected String getRequestUrl() {
		return "http://api.service.example/api/user/edit";
	}

	@Override
	public void parseJson(String json, Request request) {
		super.parseJson(json, request);
		JSONObject data = getJSONObjectData(json);
		// A UserInfo is created whatever the response status is, and if its parsing throws, the
		// exception is ignored and the partly filled object is kept.
		userInfo = new UserInfo();
		try {
			userInfo.parseJson(data);
		} catch (JSONException e) {
		}
	}
	
	@Override
	public HttpRequestTask makeRequestTask() {
		HttpRequestTask task = new HttpRequestTask();
		task.setTag(this);
		task.setBody(getCategoryName());
		task.setUrl(getRequestUrl());
		task.setRequestMethod(getHttpMethod());
		task.setParams(getParams());

		// only one file is uploaded per request
		if (avatarPath != null) {
			// Priority is avatar, then photo, then voice. With both avatarPath and voicePath set,
			// only the avatar is attached, although getParams still sends timespan because
			// voicePath is non-null.
			task.addPart(avatarPart());
		} else if (photoPath != null) {
			task.addPart(photoPart());
		} else if (voicePath != null) {
			task.addPart(voicePart());
		}

		return task;
	}
}
