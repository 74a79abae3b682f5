/*
 * Subclasses supply the URL, category name, MD5 key and JSON parsing, and makeRequestTask turns
 * them into an HttpRequestTask with this model as its parser. The parameters get device and app
 * fields from HyCommon and are signed once when the task is built. mItemList is handed out and
 * replaced by reference through its getter and setter.
 */
package com.elbevel.base.model;

import android.util.Log;

import com.elbevel.base.common.HyCommon;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.HashUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class RequestModel {
	protected ArrayList<BaseModelItem> mItemList = new ArrayList<BaseModelItem>();
	
	public ArrayList<BaseModelItem> getModelItemList() {
		return mItemList;
	}

	public void setModelItemList(ArrayList<BaseModelItem> mModelItemList) {
		this.mItemList = mModelItemList;
	}
	
	public abstract void parseJson(String result, Request task);
	
	protected abstract String getCategoryName();
	protected abstract String getRequestUrl();
	protected abstract String getMd5Key();
	protected String getDeviceType(){
		return "android";
	}
	private final static String JSON_DEVICE_TYPE = "device_os";
	private final static String JSON_CHANNEL_CODE = "channel_id";
	private final static String JSON_APP_VER  = "version";
	private final static String JSON_SDK_VER = "hysdk_ver";
	private static final String JSON_PHONE = "phone";
	private static final String JSON_SYS_VER = "sys_ver";

	private static final String JSON_UID = "uid";
	private static final String JSON_DEBUG = "debug";
	
	private static final String JSON_DEVICE_ID	 = "device_id";
	private static final String JSON_APP_CODE	 = "app_code";
	private static final String JSON_OPEN_UDID = "open_udid";
	
	/**
	 * Writes the five common fields into the given map and returns that same map, or a new one
	 * when it is null; any existing entries with these key names are overwritten.
	 */
	public HashMap<String, String> getJsonObject(HashMap<String, String> hashMap) {
        	if(hashMap == null){
        		hashMap = new HashMap<String, String>();
        	}
        
        	hashMap.put(JSON_DEVICE_TYPE, getDeviceType());
        	hashMap.put(JSON_CHANNEL_CODE, HyCommon._Channel);
        	hashMap.put(JSON_APP_VER, HyCommon._AppVerName);
        	hashMap.put(JSON_SYS_VER, HyCommon._SysVer);
        	hashMap.put(JSON_PHONE, HyCommon._phone);
		return hashMap;
	}
	
	public HashMap<String, String> getParams() {
		return getParams(null);
	}
	
	private static final String SALT = "YOUR_API_SALT";
	
	// 按键名排序后拼接参数值，加盐后计算MD5签名，放入参数"s"
	public HashMap<String, String> getParams(HashMap<String, String> hashMap) {
		
        HashMap<String, String> xHashMap = getJsonObject(hashMap);			
        
        try
        {
        	String str = "";
        	String[] keyList = new String[xHashMap.size()];
        	xHashMap.keySet().toArray(keyList);
        	// Keys are sorted case-insensitively, but only the values go into the signed string:
        	// A="1" and b="x y" give "1" then "x+y", followed by the salt.
        	Arrays.sort(keyList,  String.CASE_INSENSITIVE_ORDER);
        
        	for( int i=0;i<keyList.length;i++){
        		// A null value makes encode throw; the catch logs it and the map is returned
        		// without "s".
        		str += URLEncoder.encode(xHashMap.get(keyList[i]), "UTF-8");
        	}
        	str += SALT;
        	String sign = new HashUtil().hash(str);
        	// "s" is added after hashing, so it is not part of its own input; an "s" passed in by
        	// the caller would be signed and then replaced.
        	xHashMap.put("s", sign);
        }catch(Exception e)
        {
        	Log.e("RequestModel", "RequestModel"+e.getMessage());
        }
	    return xHashMap;
	}
	protected int getHttpMethod(){
		return 1;
	}
	public HttpRequestTask makeRequestTask(){
		HttpRequestTask task = new HttpRequestTask();
		task.setParser(this);
		task.setBody(getCategoryName());
		task.setUrl(getRequestUrl());
		task.setRequestMethod(getHttpMethod());
		// Parameters are gathered and signed here, when the task is created.
		task.setParams(this.getParams());
		return task;
	}

}
