/*
 * Carries one entry of a call list: identity, avatar, times, word and voice content, a count and a
 * state, all filled from a JSON object when it is constructed. Every field is read with optString,
 * so an absent key yields an empty string rather than an error. Four setters let callers overwrite
 * the id, uid, nickname and avatar afterwards.
 */
package com.elbevel.handsome.model.tools;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CallBoyModelItem extends BaseModelItem {

	private String tcbid;
	private String uid;
	private String nickname;
	private String avatar;
	private String time;
	/**
	 * Read from the JSON key "format_time"; the field and its getter keep the shorter spelling.
	 */
	private String fomat_time;
	private String word;
	private String voice;
	private String timespan;
	private String num;
	private String state;

	/**
	 * Parsing happens here. A JSONException, which only the base parse can raise, is printed, and
	 * the object is still returned with whatever fields were set.
	 */
	public CallBoyModelItem(JSONObject jobj) {
		try {
			parseJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public String getFomat_time() {
		return fomat_time;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNum() {
		return num;
	}

	public String getState() {
		return state;
	}

	public String getTcbid() {
		return tcbid;
	}

	public String getTime() {
		return time;
	}

	public String getTimespan() {
		return timespan;
	}

	public String getUid() {
		return uid;
	}

	public String getVoice() {
		return voice;
	}

	public String getWord() {
		return word;
	}

	@Override
	public boolean parseJson(JSONObject obj) throws JSONException {
		super.parseJson(obj);
		tcbid = obj.optString("tcbid");
		uid = obj.optString("uid");
		nickname = obj.optString("nickname");
		avatar = obj.optString("avatar");
		time = obj.optString("time");
		fomat_time = obj.optString("format_time");
		word = obj.optString("word");
		voice = obj.optString("voice");
		timespan = obj.optString("timespan");
		num = obj.optString("num");
		state = obj.optString("state");
		return true;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTcbid(String tcbid) {
		this.tcbid = tcbid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
