/*
 * Sends a new goods entry (gid, photo, info, timespan) with the user's token, optionally attaching
 * a voice file as an upload part, and reads back the sid the server returns. makeRequestTask
 * assembles the HTTP task itself rather than relying on the inherited one so the file part can be
 * added. The sid is null until parseJson has processed a response.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.http.FileParam;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class PublishGoodRequestModel extends BaseRequestModel
{

	private String info;
	private String timespan;
	/**
	 * Not sent as a text parameter; it only becomes the file name of the "voice" upload part built
	 * by getUpLoadFile.
	 */
	private String voice;
	private String photo;

	private String gid;

	/**
	 * Set from the response's "sid" field.
	 */
	private String sid;

	public PublishGoodRequestModel(String gid, String photo, String info,
			String timespan, String voice)
	{
		this.gid = gid;
		this.photo = photo;
		this.info = info;
		this.timespan = timespan;
		this.voice = voice;
	}

	public String getSid()
	{
		return sid;
	}

	@Override
	protected String getCategoryName()
	{
		return "goddess_list";
	}

	@Override
	protected String getMd5Key()
	{
		return "";
	}

	@Override
	public HashMap<String, String> getParams()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", AppConfig.currentUser.getToken());
		params.put("gid", gid);
		params.put("photo", photo);
		params.put("info", info);
		params.put("timespan", timespan);
		return getParams(params);
	}

	@Override
	protected String getRequestUrl()
	{
		return "http://api.outfit.example/api/product/add_goods";
	}

	@Override
	public void parseJson(String json, Request request)
	{
		super.parseJson(json, request);
		JSONObject obj = getJSONObjectData(json);
		// optString with a default gives "" rather than null when the key is absent.
		sid = obj.optString("sid", "");
	}

	public FileParam getUpLoadFile()
	{
		// The form field name "voice" is fixed; only the file name comes from the constructor
		// argument.
		FileParam file = new FileParam();
		file.fileName = voice;
		file.fieldName = "voice";
		return file;
	}

	@Override
	public HttpRequestTask makeRequestTask()
	{
		HttpRequestTask requestTask = new HttpRequestTask();
		requestTask.setTag(this);
		// The body is set to the category name and the params come from getParams, so the token
		// and the four text fields travel alongside any file part.
		requestTask.setBody(getCategoryName());
		requestTask.setUrl(getRequestUrl());
		requestTask.setRequestMethod(getHttpMethod());
		requestTask.setParams(getParams());
		// the voice file is only attached when one was given
		if (!TextUtils.isEmpty(voice))
		{
			requestTask.addPart(getUpLoadFile());
		}
		return requestTask;
	}

}
