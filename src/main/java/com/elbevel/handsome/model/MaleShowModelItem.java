/*
 * Models a user profile filled only through parseJson, since no JSON constructor is declared.
 * Values are kept as strings except the follow flag, and setters let callers change most of them
 * afterwards.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 男神晒 Model
 * 
 */
public class MaleShowModelItem extends BaseModelItem {

	/**
	 * 头像
	 */
	private String mAvatar;

	/**
	 * 城市
	 */
	private String mCity;

	/**
	 * 爱好
	 */
	private String mHobbies;

	/**
	 * 个人信息
	 */
	private String mInfo;

	/**
	 * 是否关注
	 */
	private boolean mIsFollow;

	/**
	 * 工作
	 */
	private String mJob;

	/**
	 * 昵称
	 */
	private String mNickName;

	/**
	 * 照片
	 */
	private String mPhoto;

	/**
	 * 性别
	 */
	private String mSex;

	/**
	 * 星座
	 */
	private String mStar;
	/**
	 * Starts as an empty string, but parseJson overwrites it, again with an empty string when
	 * "weather" is absent.
	 */
	private String weather = "";
	private String goddess_num;

	public String getGoddess_num() {
		return goddess_num;
	}

	public String getWeather() {
		return this.weather;
	}

	public String getmAvatar() {
		return this.mAvatar;
	}

	public String getmCity() {
		return this.mCity;
	}

	public String getmHobbies() {
		return this.mHobbies;
	}

	public String getmInfo() {
		return this.mInfo;
	}

	public String getmJob() {
		return this.mJob;
	}

	public String getmNickName() {
		return this.mNickName;
	}

	public String getmPhoto() {
		return this.mPhoto;
	}

	public String getmSex() {
		return this.mSex;
	}

	public String getmStar() {
		return this.mStar;
	}

	public boolean ismIsFollow() {
		return this.mIsFollow;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		// Some keys differ from the field names: "starname" fills mStar and "jobname" fills mJob.
		this.mStar = json.optString("starname");
		this.mAvatar = json.optString("avatar");
		this.mNickName = json.optString("nickname");
		this.mSex = json.optString("sex");
		this.mPhoto = json.optString("photo");
		this.mInfo = json.optString("info");
		this.mJob = json.optString("jobname");
		this.mHobbies = json.optString("hobbies");
		this.mCity = json.optString("city");
		// Unlike the other reads, getString throws JSONException when "goddess_num" is absent, so
		// is_follow and weather are then not read and parseJson does not return normally.
		this.goddess_num = json.getString("goddess_num");

		// True only for the text "1" or the number 1; any other value, including an absent key,
		// gives false.
		this.mIsFollow = json.optString("is_follow").equals("1");
		this.weather = json.optString("weather");
		return true;
	}

	public void setmAvatar(final String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public void setmCity(final String mCity) {
		this.mCity = mCity;
	}

	public void setmHobbies(final String mHobbies) {
		this.mHobbies = mHobbies;
	}

	public void setmInfo(final String mInfo) {
		this.mInfo = mInfo;
	}

	public void setmIsFollow(final boolean mIsFollow) {
		this.mIsFollow = mIsFollow;
	}

	public void setmJob(final String mJob) {
		this.mJob = mJob;
	}

	public void setmNickName(final String mNickName) {
		this.mNickName = mNickName;
	}

	public void setmPhoto(final String mPhoto) {
		this.mPhoto = mPhoto;
	}

	public void setmSex(final String mSex) {
		this.mSex = mSex;
	}

	public void setmStar(final String mStar) {
		this.mStar = mStar;
	}

}
