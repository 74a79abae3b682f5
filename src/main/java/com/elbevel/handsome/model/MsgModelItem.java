/*
 * Models one entry in a message list, either parsed from JSON or created by the no-argument
 * constructor with mType set to MSG_TYPE_HUANXIN and the rest, including mLastMsg, supplied
 * through setters. The JSON constructor leaves mType to parseJson, so its value then comes from
 * the "type" key.
 */
package com.elbevel.handsome.model;

import com.easemob.chat.EMMessage;
import com.elbevel.base.model.BaseModelItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 * 
 */
public class MsgModelItem extends BaseModelItem {

	/**
	 * mType holds one of these codes when set by the no-argument constructor, or whatever text
	 * "type" carries when parsed.
	 */
	public static final String	MSG_TYPE_SYSTEM	= "1";
	public static final String	MSG_TYPE_REPLY	= "2";
	public static final String	MSG_TYPE_HUANXIN	= "3";

	private String				mType;
	private String				mInfo;
	/**
	 * Only set through setmNum; parseJson puts the "num" key into mUnReadMsg instead.
	 */
	private int					mNum;
	private String				mTime;
	private String				mFormatTime;
	private String				mCid;

	private String				mUid;
	private String				mAvatar;
	private String				mNickName;
	private int					mUnReadMsg;								//未读消息数
	private EMMessage			mLastMsg;



	public String getmAvatar() {
		return mAvatar;
	}

	public String getmCid() {
		return mCid;
	}

	public String getmFormatTime() {
		return mFormatTime;
	}

	public String getmInfo() {
		return mInfo;
	}

	public EMMessage getmLastMsg() {
		return mLastMsg;
	}

	public String getmNickName() {
		return mNickName;
	}

	public int getmNum() {
		return mNum;
	}

	public String getmTime() {
		return mTime;
	}

	public String getmType() {
		return mType;
	}

	public String getmUid() {
		return mUid;
	}

	public int getmUnReadMsg() {
		return mUnReadMsg;
	}

	/**
	 * No JSON is parsed here, so every field except mType stays null or 0 until its setter is
	 * called.
	 */
	public MsgModelItem() {
		mType = MSG_TYPE_HUANXIN;
	}

	public MsgModelItem(final JSONObject json) {
		try {
			this.parseJson(json);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		mType = json.optString("type");
		mInfo = json.optString("info");
		// optInt yields 0 when "num" is absent or not numeric.
		mUnReadMsg = json.optInt("num");
		// Appends three zeros to the text, scaling a whole number by 1000: "1400" becomes
		// "1400000", and an absent key gives "000".
		mTime = json.optString("time") + "000";
		mFormatTime = json.optString("format_time");
		mCid = json.optString("cid");
		mUid = json.optString("uid");
		mAvatar = json.optString("avatar");
		mNickName = json.optString("nickname");
		return true;
	}

	public void setmAvatar(final String avatar) {
		mAvatar = avatar;
	}

	public void setmCid(final String cid) {
		mCid = cid;
	}

	public void setmFormatTime(final String formatTime) {
		mFormatTime = formatTime;
	}

	public void setmInfo(final String info) {
		mInfo = info;
	}

	public void setmLastMsg(final EMMessage lastMsg) {
		mLastMsg = lastMsg;
	}

	public void setmNickName(final String nickName) {
		mNickName = nickName;
	}

	public void setmNum(final int num) {
		mNum = num;
	}

	public void setmTime(final String time) {
		mTime = time;
	}

	public void setmType(final String type) {
		mType = type;
	}

	public void setmUid(final String uid) {
		mUid = uid;
	}

	public void setmUnReadMsg(final int unReadMsg) {
		mUnReadMsg = unReadMsg;
	}
}
