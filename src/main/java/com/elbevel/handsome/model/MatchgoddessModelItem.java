/*
 * Parses one user entry, with profile, voice clip and follower count, from JSON at construction; a
 * JSONException is printed and swallowed, leaving fields at their defaults. Setters allow each
 * value to be changed afterwards.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送女神晒 Model
 * 
 */
public class MatchgoddessModelItem extends BaseModelItem {

	/**
	 * 头像
	 */
	private String mAvatar;

	/**
	 * 个人信息
	 */
	private String mInfo;

	/**
	 * 个人名字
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
	 * 语音时间长
	 */
	private String mTimeSpan;

	/**
	 * 用户ID
	 */
	private String mUid;

	/**
	 * 语音
	 */
	private String mVoice;

	/**
	 * 粉丝数
	 */
	private int mFollowNum;

	/**
	 * The body only delegates to parseJson, so a subclass overriding parseJson runs its version
	 * here, before that subclass's own field initialisers.
	 */
	public MatchgoddessModelItem(final JSONObject json) {

		try {
			this.parseJson(json);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	public String getmAvatar() {
		return this.mAvatar;
	}

	public int getmFollowNum() {
		return this.mFollowNum;
	}

	public String getmInfo() {
		return this.mInfo;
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

	public String getmTimeSpan() {
		return this.mTimeSpan;
	}

	public String getmUid() {
		return this.mUid;
	}

	public String getmVoice() {
		return this.mVoice;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		// Base fields first; the strings below become empty when their keys are absent.
		super.parseJson(json);
		this.mUid = json.optString("uid");
		this.mSex = json.optString("sex");
		this.mNickName = json.optString("nickname");
		this.mAvatar = json.optString("avatar");
		this.mPhoto = json.optString("photo");
		this.mInfo = json.optString("info");
		this.mVoice = json.optString("voice");
		// The clip length is kept as the raw text of "timespan", with no unit conversion.
		this.mTimeSpan = json.optString("timespan");
		// optInt gives 0 when "follow_num" is missing or not a number, and converts numeric text,
		// so "12" yields 12.
		this.mFollowNum = json.optInt("follow_num");
		return true;
	}

	public void setmAvatar(final String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public void setmFollowNum(final int mFollowNum) {
		this.mFollowNum = mFollowNum;
	}

	public void setmInfo(final String mInfo) {
		this.mInfo = mInfo;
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

	public void setmTimeSpan(final String mTimeSpan) {
		this.mTimeSpan = mTimeSpan;
	}

	public void setmUid(final String mUid) {
		this.mUid = mUid;
	}

	public void setmVoice(final String mVoice) {
		this.mVoice = mVoice;
	}

}
