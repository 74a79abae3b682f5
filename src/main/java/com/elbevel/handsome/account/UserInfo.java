/*
 * Holds a user profile parsed from a server JSON object. parseJson fills most fields in one pass:
 * a missing string key becomes an empty string, flag keys become booleans that are true only for
 * "1", and an optional tags array becomes a String array. The getters then expose the values as
 * parsed. Only enabled and isFirst can change after parsing, through setEnabled and setFirstLogin.
 */
package com.elbevel.handsome.account;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.elbevel.base.model.BaseModelItem;

public class UserInfo extends BaseModelItem {

	private String uid;

	private String avatar;

	private String nickname;

	private String sex;

	private String province;

	private String city;

	private String photo;

	private String jobName;

	private String nsJob;

	private String info;

	private String hobbies;

	private String voice;

	private String timespan;

	private String token;

	private String isFirst;

	private String starName;

	private String kindName;
	
	private String height;
	private String weight;
	private String age;
	

	public String getUid() {
		return uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSex() {
		return sex;
	}

	public String getCity() {
		return city;
	}

	public String getPhoto() {
		return photo;
	}

	public String getInfo() {
		return info;
	}

	public String getJobName() {
		return jobName;
	}

	public String getNsJob() {
		return nsJob;
	}

	public String getStar() {
		return star;
	}

	public String getHobbies() {
		return hobbies;
	}

	public String getTimespan() {
		return timespan;
	}

	public String getToken() {
		return token;
	}

	public String getIsFirst() {
		return isFirst;
	}

	public String getStarName() {
		return starName;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getKindName() {
		return kindName;
	}

	public String getWeight() {
		return weight;
	}

	public String getHeight() {
		return height;
	}

	public String getAge() {
		return age;
	}


	/**
	 * The default of "1" holds only until parseJson runs, which overwrites star with an empty
	 * string when the key is missing.
	 */
	private String star = "1";
	private String percentage;
	
	public String[] getTags() {
		return tags;
	}

	private String[] tags;
	
	public String getBuyerNum() {
		return buyerNum;
	}

	private String buyerNum;
	
	private String jid;

	private boolean vip;
	
	public boolean isVip() {
		return vip;
	}

	/**
	 * Not read from JSON, so it stays true unless setEnabled changes it.
	 */
	private boolean enabled = true;
	
	
	public boolean isEnableRedEnvelope() {
		return enableRedEnvelope;
	}

	private boolean enableRedEnvelope;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException {
		super.parseJson(json);
		// optString with no fallback gives an empty string for a missing key, so these fields are
		// never null after parsing. isFirst and payMode fall back to "0" instead.
		uid = json.optString("uid");
		avatar = json.optString("avatar", "");
		nickname = json.optString("nickname", "");
		sex = json.optString("sex", "");
		province = json.optString("province");
		city = json.optString("city");
		photo = json.optString("photo");
		jid = json.optString("jid");
		info = json.optString("info");
		jobName = json.optString("jobname");
		nsJob = json.optString("nsjob");
		star = json.optString("star");
		starName = json.optString("starname");
		hobbies = json.optString("hobbies");
		kindName = json.optString("kindname");
		voice = json.optString("voice");
		timespan = json.optString("timespan");
		token = json.optString("token");
		isFirst = json.optString("isFirst", "0");
		height =  json.optString("height");
		weight =  json.optString("weight");
		age = json.optString("age");
		weather =   json.optString("weather");
		mobile = json.optString("mobile");
		payMode = json.optString("pay_mode", "0");
		// Only the exact string "1" counts as true; "true", "0" or a missing key all give false.
		enableRedEnvelope = json.optString("enable_red_envelope").equals("1")?true:false;
		vip = json.optString("vip").equals("1")?true:false;
		buyerNum = json.optString("buyer_num");
		JSONArray tagsJSON = json.optJSONArray("tags");
		// Without a tags array, tags keeps its earlier value, which is null on a fresh object.
		// With ["a","b"], it becomes a two-element array.
		if(tagsJSON != null){
			tags = new String[tagsJSON.length()];
			for(int i = 0;i<tagsJSON.length();i++){
				tags[i] = tagsJSON.optString(i);
			}
		}
		editSwitch = json.optString("edit_switch").equals("1")?true:false;
		percentage = json.optString("percentage");
		return true;
	}

	public boolean isEditSwitch() {
		return editSwitch;
	}

	public String getPercentage() {
		return percentage;
	}

	/**
	 * These initial values are set at construction, before parseJson runs, even though the fields
	 * are declared below it. parseJson then overwrites weather and editSwitch.
	 */
	private boolean editSwitch = false;
	
	private String weather = "";
	
	public String getWeather(){
		return weather;
	}

	private String mobile;

	private String payMode;

	public String getMobile() {
		return mobile;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setFirstLogin(boolean firstLogin) {
		// true stores "1" and false stores "0", the same form parseJson reads for isFirst.
		isFirst = firstLogin ? "1" : "0";
	}
}
