/*
 * Parses one user entry, with voice, text, time and state values, from JSON at construction,
 * keeping each value as the raw string under its key; a JSONException is printed and swallowed.
 * Only getters are declared, so values cannot be changed after construction except by parsing
 * again.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 御览
 * 
 */
public class NsCallingMaleModelItem extends BaseModelItem {

	/**
	 * 头像
	 */
	private String avatar;

	/**
	 * 格式化时间
	 */
	private String format_time;

	/**
	 * 昵称
	 */
	private String nickname;

	/**
	 * 次数
	 */
	private String num;

	/**
	 * 状态
	 */
	private String state;

	/**
	 * 时间
	 */
	private String time;

	/**
	 * 时间长度
	 */
	private String timespan;

	/**
	 * 用户ID
	 */
	private String uid;

	/**
	 * 语音
	 */
	private String voice;

	/**
	 * 文字
	 */
	private String word;

	public NsCallingMaleModelItem(final JSONObject json) {
		try {
			this.parseJson(json);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	public String getAvatar() {
		return this.avatar;
	}

	public String getFormat_time() {
		return this.format_time;
	}

	public String getNickname() {
		return this.nickname;
	}

	public String getNum() {
		return this.num;
	}

	public String getState() {
		return this.state;
	}

	public String getTime() {
		return this.time;
	}

	public String getTimespan() {
		return this.timespan;
	}

	public String getUid() {
		return this.uid;
	}

	public String getVoice() {
		return this.voice;
	}

	public String getWord() {
		return this.word;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		this.uid = json.optString("uid");
		this.avatar = json.optString("avatar");
		// Both "time" and "format_time" are stored as given; neither is derived from the other
		// here.
		this.time = json.optString("time");
		this.format_time = json.optString("format_time");
		this.word = json.optString("word");
		this.voice = json.optString("voice");
		this.timespan = json.optString("timespan");
		this.nickname = json.optString("nickname");
		// num and state stay text, so callers compare or parse them themselves; absent keys give
		// empty strings.
		this.num = json.optString("num");
		this.state = json.optString("state");
		return true;
	}

}
