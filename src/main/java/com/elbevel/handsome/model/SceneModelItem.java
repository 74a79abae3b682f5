/*
 * Holds one scene entry from JSON together with the people listed under "love_person". The
 * constructor runs parseJson, which copies most keys into string fields, derives fav and status,
 * reads "count" strictly, and then builds one LovePerson per array element; getters and a few
 * setters expose the results. The strict reads throw on a missing key, and the constructor only
 * prints the exception, so an incomplete response yields an object whose later fields stay unset.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneModelItem extends BaseModelItem {

	private String mUid;
	private String mAvatar;
	private String mNickName;
	private String mPhoto;
	private String img;
	private String mInfo;
	private String mVoice;
	private String mTimeSpan;
	private String mSid;
	private String mGid;
	private boolean fav;
	private String mTitle;
	private String mPrice;
	private String mAdLink;
	/**
	 * Null when "love_person" is empty or when parsing stopped before it; otherwise it holds one
	 * entry per array element, in array order.
	 */
	private ArrayList<LovePerson> lovePersons;
	/**
	 * parseJson does not fill this field; only setNum sets it, so getNum returns null until then.
	 */
	private String num;
	private String share_msg;
	private String share_title;
	private String share_url;
	private String share_img;
	private String point;
	private String bname;
	private String tname;
	/**
	 * Numeric status from optInt: a missing or non-numeric value gives 0, and "3" or 3 gives 3.
	 */
	private int status;
	private String msg;
	private String size;
	private String open_iid;
	private String size_msg;
	private String count;

	public SceneModelItem(JSONObject jb) {
		try {
			parseJson(jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getBname() {
		return bname;
	}

	public String getCount() {
		return count;
	}

	public String getImg() {
		return img;
	}

	public ArrayList<LovePerson> getLovePersons() {
		return lovePersons;
	}

	public String getMsg() {
		return msg;
	}

	public String getNum() {
		return num;
	}

	public String getOpen_iid() {
		return open_iid;
	}

	public String getPoint() {
		return point;
	}

	public String getShare_img() {
		return share_img;
	}

	public String getShare_msg() {
		return share_msg;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getSize() {
		return size;
	}

	public String getSize_msg() {
		return size_msg;
	}

	public int getStatus() {
		return status;
	}

	public String getTname() {
		return tname;
	}

	public String getmAdLink() {
		return mAdLink;
	}

	public String getmAvatar() {
		return mAvatar;
	}

	public String getmGid() {
		return mGid;
	}

	public String getmInfo() {
		return mInfo;
	}

	public String getmNickName() {
		return mNickName;
	}

	public String getmPhoto() {
		return mPhoto;
	}

	public String getmPrice() {
		return mPrice;
	}

	public String getmSid() {
		return mSid;
	}

	public String getmTimeSpan() {
		return mTimeSpan;
	}

	public String getmTitle() {
		return mTitle;
	}

	public String getmUid() {
		return mUid;
	}

	public String getmVoice() {
		return mVoice;
	}

	public boolean isFav() {
		return fav;
	}

	@Override
	public boolean parseJson(JSONObject jsonObj) throws JSONException {
		super.parseJson(jsonObj);
		mUid = jsonObj.optString("uid");
		mAvatar = jsonObj.optString("avatar");
		mNickName = jsonObj.optString("nickname");
		mPhoto = jsonObj.optString("photo");
		img = jsonObj.optString("img");
		mInfo = jsonObj.optString("info");
		mVoice = jsonObj.optString("voice", "");
		mTimeSpan = jsonObj.optString("timespan");
		mSid = jsonObj.optString("sid");
		mGid = jsonObj.optString("gid");
		// fav is true only when the value's text is "1", e.g. 1 or "1"; 0 or a missing key gives
		// false.
		fav = jsonObj.optString("fav").equals("1");
		mTitle = jsonObj.optString("title");
		mPrice = jsonObj.optString("price");
		mAdLink = jsonObj.optString("ad_link");
		point = jsonObj.optString("point");
		bname = jsonObj.optString("bname");
		tname = jsonObj.optString("tname");
		status = jsonObj.optInt("status");
		msg = jsonObj.optString("msg");
		size = jsonObj.optString("size");
		open_iid = jsonObj.optString("open_iid");
		size_msg = jsonObj.optString("size_msg");
		share_msg = jsonObj.optString("share_msg");
		share_title = jsonObj.optString("share_title");
		share_url = jsonObj.optString("share_url");
		share_img = jsonObj.optString("share_img");
		// getString, unlike the optString calls above, throws when "count" is missing; lovePersons
		// then stays unset and the exception reaches the constructor's catch.
		count = jsonObj.getString("count");
		// getJSONArray also throws when the key is missing or is not an array, with the same
		// effect.
		JSONArray jsonArr = jsonObj.getJSONArray("love_person");
		// An empty array skips creation, so an empty "love_person" leaves lovePersons null rather
		// than an empty list, and callers must check for null.
		if (jsonArr != null && jsonArr.length() >= 1) {
			lovePersons = new ArrayList<SceneModelItem.LovePerson>();
			for (int i = 0; i < jsonArr.length(); i++) {
				// A non-object element makes getJSONObject throw and stops the loop, and the
				// people added before it stay in the list.
				LovePerson perSon = new LovePerson(jsonArr.getJSONObject(i));
				lovePersons.add(perSon);
			}
		}
		return true;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setmAdLink(String mAdLink) {
		this.mAdLink = mAdLink;
	}

	public void setmAvatar(String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public void setmGid(String mGid) {
		this.mGid = mGid;
	}

	public void setmInfo(String mInfo) {
		this.mInfo = mInfo;
	}

	public void setmNickName(String mNickName) {
		this.mNickName = mNickName;
	}

	public void setmPhoto(String mPhoto) {
		this.mPhoto = mPhoto;
	}

	public void setmPrice(String mPrice) {
		this.mPrice = mPrice;
	}

	public void setmSid(String mSid) {
		this.mSid = mSid;
	}

	public void setmTimeSpan(String mTimeSpan) {
		this.mTimeSpan = mTimeSpan;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setmUid(String mUid) {
		this.mUid = mUid;
	}

	public void setmVoice(String mVoice) {
		this.mVoice = mVoice;
	}

	/**
	 * One person from the "love_person" array, holding four string fields. As a non-static inner
	 * class, it can only be created with an enclosing SceneModelItem instance, which parseJson
	 * supplies implicitly.
	 */
	public class LovePerson {

		private String uid;
		private String avatar;
		private String nickname;
		private String sex;

		public LovePerson(JSONObject jb) {
			parseJson(jb);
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

		public String getUid() {
			return uid;
		}

		/**
		 * Reads only with optString, so it declares no JSONException and a missing key gives an
		 * empty string; it returns true unconditionally.
		 */
		public boolean parseJson(JSONObject jsonObj) {
			uid = jsonObj.optString("uid");
			avatar = jsonObj.optString("avatar");
			nickname = jsonObj.optString("nickname");
			sex = jsonObj.optString("sex");
			return true;
		}
	}
}
