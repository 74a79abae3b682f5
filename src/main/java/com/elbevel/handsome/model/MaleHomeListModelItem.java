/*
 * Models one entry of a male user list: the constructor parses a JSON object into profile,
 * voice-answer, favourite and product fields, printing and swallowing any JSONException. Most
 * values stay raw strings; only fav becomes a boolean and tags an array. Setters exist for the
 * profile fields and for the favourite state.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 男神列表 Model
 * 
 */
public class MaleHomeListModelItem extends BaseModelItem {

	/**
	 * 头像
	 */
	private String mAvatar;

	/**
	 * 爱好
	 */
	private String mHobbies;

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
	 * 问答ID
	 */
	private String mSid;

	/**
	 * 星座
	 */
	private String mStar;

	/**
	 * 问答 建议
	 */
	private String mSuggest;

	/**
	 * 语音时间长(问答)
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
	 * 感兴趣
	 */
	private boolean fav = false;

	/**
	 * 多少人收藏
	 */
	private String favCount;

	/**
	 * 商品ID
	 */
	private String gid;

	/**
	 * 商品图片
	 */
	private String img;

	/**
	 * 级别名字
	 */
	private String level_name;

	/**
	 * 级别
	 */
	private String level_type;

	/**
	 * 特点
	 */
	private String[] tags;

	/**
	 * If the base parse throws, every field here keeps its default: null, or false for fav.
	 */
	public MaleHomeListModelItem(final JSONObject json) {
		try {
			this.parseJson(json);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	public String getFavCount() {
		return this.favCount;
	}

	public String getGid() {
		return this.gid;
	}

	public String getImg() {
		return this.img;
	}

	public String getLevel_name() {
		return this.level_name;
	}

	public String getLevel_type() {
		return this.level_type;
	}

	public String[] getTags() {
		return this.tags;
	}

	public String getmAvatar() {
		return this.mAvatar;
	}

	public String getmHobbies() {
		return this.mHobbies;
	}

	public String getmInfo() {
		return this.mInfo;
	}

	public String getmNickName() {
		return this.mNickName;
	}

	public String getmSid() {
		return this.mSid;
	}

	public String getmStar() {
		return this.mStar;
	}

	public String getmSuggest() {
		return this.mSuggest;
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

	public boolean isFav() {
		return this.fav;
	}

	@Override
	public boolean parseJson(final JSONObject json) throws JSONException {
		super.parseJson(json);
		// Key names differ from field names: "uid" and "sid" fill mUid and mSid, and "star" fills
		// mStar.
		this.mUid = json.optString("uid");
		this.mSid = json.optString("sid");
		this.mNickName = json.optString("nickname");
		this.mAvatar = json.optString("avatar");
		this.mPhoto = json.optString("photo");
		this.mInfo = json.optString("info");
		this.mVoice = json.optString("voice");
		this.mTimeSpan = json.optString("timespan");
		this.mSuggest = json.optString("suggest");
		this.mStar = json.optString("star");
		this.mHobbies = json.optString("hobbies");
		// True only when the value reads as "1"; a JSON number 1 also qualifies because optString
		// turns it into "1", while "true" or "2" give false.
		this.fav = json.optString("fav").equals("1");
		// The favourite count comes from the "count" key and is kept as text.
		this.favCount = json.optString("count");
		this.gid = json.optString("gid");
		this.img = json.optString("img");
		this.level_name = json.optString("level_name");
		this.level_type = json.optString("level_type");
		// tags is replaced only when "tags" is an array; otherwise it keeps its previous value,
		// which is null on the first parse.
		final JSONArray array = json.optJSONArray("tags");
		if (array != null) {
			this.tags = new String[array.length()];
			for (int ii = 0; ii < array.length(); ii++) {
				this.tags[ii] = array.optString(ii);
			}
		}
		return true;
	}

	/**
	 * Changes only the local flag; favCount is not adjusted with it.
	 */
	public void setFav(final boolean fav) {
		this.fav = fav;
	}

	public void setFavCount(final String favCount) {
		this.favCount = favCount;
	}

	public void setmAvatar(final String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public void setmHobbies(final String mHobbies) {
		this.mHobbies = mHobbies;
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

	public void setmSid(final String mSid) {
		this.mSid = mSid;
	}

	public void setmStar(final String mStar) {
		this.mStar = mStar;
	}

	public void setmSuggest(final String mSuggest) {
		this.mSuggest = mSuggest;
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
