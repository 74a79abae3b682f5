/*
 * Holds one reply message read from a JSON object. The constructor hands the object to parseJson,
 * which copies each key into a string field, and the getters and setters then expose those fields.
 * Every value is kept as a string, including time and type, so callers compare or convert it
 * themselves. A JSONException during parsing is printed and swallowed, so construction does not
 * fail on bad JSON, but fields may be left unset.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyModelItem extends BaseModelItem {

	/**
	 * Codes for the reply kinds. They are strings because parseJson reads "type" with optString,
	 * so a reply whose JSON has type 2, numeric or quoted, gets type "2" and equals
	 * TYPE_REPLY_AUDIO.
	 */
	public static final String TYPE_REPLY_TXT = "1";
	public static final String TYPE_REPLY_AUDIO = "2";
	public static final String TYPE_REPLY_IMG = "3";

	private String msid;
	private String se_uid;
	private String se_sex;
	private String se_avatar;
	private String se_nickname;
	private String time;
	private String format_time;
	private String type;
	private String info;
	private String voice;
	private String timespan;
	private String re_uid;
	private String re_sex;
	private String re_nickname;

	public ReplyModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getFormat_time() {
		return format_time;
	}

	public String getInfo() {
		return info;
	}

	public String getMsid() {
		return msid;
	}

	public String getRe_nickname() {
		return re_nickname;
	}

	public String getRe_sex() {
		return re_sex;
	}

	public String getRe_uid() {
		return re_uid;
	}

	public String getSe_avatar() {
		return se_avatar;
	}

	public String getSe_nickname() {
		return se_nickname;
	}

	public String getSe_sex() {
		return se_sex;
	}

	public String getSe_uid() {
		return se_uid;
	}

	public String getTime() {
		return time;
	}

	public String getTimespan() {
		return timespan;
	}

	public String getType() {
		return type;
	}

	public String getVoice() {
		return voice;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		// The base class parses first, so its state is filled before this subclass reads its own
		// keys; a JSONException thrown there skips every assignment below.
		super.parseJson(jsonObj);
		// optString turns a missing key into an empty string and a number into its text, e.g. a
		// time of 1400 becomes "1400", so after a full parse these fields hold empty strings
		// rather than null for absent keys.
		msid = jsonObj.optString("msid");
		se_uid = jsonObj.optString("se_uid");
		se_sex = jsonObj.optString("se_sex");
		se_avatar = jsonObj.optString("se_avatar");
		se_nickname = jsonObj.optString("se_nickname");
		time = jsonObj.optString("time");
		format_time = jsonObj.optString("format_time");
		type = jsonObj.optString("type");
		info = jsonObj.optString("info");
		voice = jsonObj.optString("voice");
		timespan = jsonObj.optString("timespan");
		re_uid = jsonObj.optString("re_uid");
		re_sex = jsonObj.optString("re_sex");
		re_nickname = jsonObj.optString("re_nickname");
		// Returns true unconditionally; failure shows up only as the exception.
		return true;
	}

	public void setFormat_time(String format_time) {
		this.format_time = format_time;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMsid(String msid) {
		this.msid = msid;
	}

	public void setRe_nickname(String re_nickname) {
		this.re_nickname = re_nickname;
	}

	public void setRe_sex(String re_sex) {
		this.re_sex = re_sex;
	}

	public void setRe_uid(String re_uid) {
		this.re_uid = re_uid;
	}

	public void setSe_avatar(String se_avatar) {
		this.se_avatar = se_avatar;
	}

	public void setSe_nickname(String se_nickname) {
		this.se_nickname = se_nickname;
	}

	public void setSe_sex(String se_sex) {
		this.se_sex = se_sex;
	}

	public void setSe_uid(String se_uid) {
		this.se_uid = se_uid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimespan(String timespan) {
		this.timespan = timespan;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}
}
