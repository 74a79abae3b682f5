package com.elbevel.handsome.account;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountModelItem extends BaseModelItem {

    private String mUid;
    private String mAvatar;
    private String mNickName;
    private String mSex;
    private String mProvince;
    private String mCity;
    private String mPhoto;
    private String mInfo;
    private String mJid;
    private String mJobName;
    private String mNsJob;
    private String mStar = "1";
    private String mHobbies;
    private String mVoice;
    private String mTimeSpan;
    private String mToken;
    private String mStarName;
    private String isFirst;

    public String getFollow_num() {
        return follow_num;
    }

    private String follow_num;

    public String[] getTags() {
        return tags;
    }

    private String[] tags;

    private String age;

    public String getAge() {
        return age;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    private String weight;
    private String height;
    private boolean vip;

    public boolean isVip() {
        return vip;
    }

    public String getmKindName() {
        return mKindName;
    }

    private String mKindName;

    public boolean isJust() {
        return isJust;
    }

    private boolean isJust=true;

    public void setJust(boolean just) {
        isJust = just;
    }

    /**
     * @see com.elbevel.base.model.BaseModelItem#parseJson(JSONObject)
     */
    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        mUid = json.optString("uid");
        mAvatar = json.optString("avatar","");
        mNickName = json.optString("nickname","");
        mSex = json.optString("sex","");
        mProvince = json.optString("province");
        mCity = json.optString("city");
        mPhoto = json.optString("photo");
        mInfo = json.optString("info");
        mJid = json.optString("jid");
        mJobName = json.optString("jobname");
        mNsJob = json.optString("nsjob");
        mStar = json.optString("star");
        mStarName = json.optString("starname");
        mHobbies = json.optString("hobbies");
        mKindName = json.optString("kindname");
        mVoice = json.optString("voice");
        mTimeSpan = json.optString("timespan");
        mToken = json.optString("token");
        isFirst = json.optString("isFirst", "0");
        height=json.optString("height");
        weight=json.optString("weight");
        age=json.optString("age");
        vip=json.optString("vip").equals("1");
        follow_num=json.optString("buyer_num");
        JSONArray tagArray=json.optJSONArray("tags");
        if(tagArray!=null) {
            tags = new String[tagArray.length()];
            for (int i = 0; i < tagArray.length(); i++) {
                tags[i] = tagArray.optString(i);
            }
        }
        return true;
    }

    /**
     * @return the mUid
     */
    public String getmUid() {
        return mUid;
    }

    /**
     * @param mUid the mUid to set
     */
    public void setmUid(String mUid) {
        this.mUid = mUid;
    }

    /**
     * @return the mAvatar
     */
    public String getmAvatar() {
        return mAvatar;
    }

    /**
     * @param mAvatar the mAvatar to set
     */
    public void setmAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    /**
     * @return the mNickName
     */
    public String getmNickName() {
        return mNickName;
    }

    /**
     * @param mNickName the mNickName to set
     */
    public void setmNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    /**
     * @return the mSex
     */
    public String getmSex() {
        return mSex;
    }

    /**
     * @param mSex the mSex to set
     */
    public void setmSex(String mSex) {
        this.mSex = mSex;
    }

    /**
     * @return the mProvince
     */
    public String getmProvince() {
        return mProvince;
    }

    /**
     * @param mProvince the mProvince to set
     */
    public void setmProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    /**
     * @return the mCity
     */
    public String getmCity() {
        return mCity;
    }

    /**
     * @param mCity the mCity to set
     */
    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    /**
     * @return the mPhoto
     */
    public String getmPhoto() {
        return mPhoto;
    }

    /**
     * @param mPhoto the mPhoto to set
     */
    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    /**
     * @return the mInfo
     */
    public String getmInfo() {
        return mInfo;
    }

    /**
     * @param mInfo the mInfo to set
     */
    public void setmInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * @return the mJid
     */
    public String getmJid() {
        return mJid;
    }

    /**
     * @param mJid the mJid to set
     */
    public void setmJid(String mJid) {
        this.mJid = mJid;
    }

    /**
     * @return the mJobName
     */
    public String getmJobName() {
        return mJobName;
    }

    /**
     * @param mJobName the mJobName to set
     */
    public void setmJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    /**
     * @return the mNsJob
     */
    public String getmNsJob() {
        return mNsJob;
    }

    /**
     * @param mNsJob the mNsJob to set
     */
    public void setmNsJob(String mNsJob) {
        this.mNsJob = mNsJob;
    }

    /**
     * @return the mStar
     */
    public String getmStar() {
        return mStar;
    }

    /**
     * @param mStar the mStar to set
     */
    public void setmStar(String mStar) {
        this.mStar = mStar;
    }

    /**
     * @return the mHobbies
     */
    public String getmHobbies() {
        return mHobbies;
    }

    /**
     * @param mHobbies the mHobbies to set
     */
    public void setmHobbies(String mHobbies) {
        this.mHobbies = mHobbies;
    }

    /**
     * @return the mVoice
     */
    public String getmVoice() {
        return mVoice;
    }

    /**
     * @param mVoice the mVoice to set
     */
    public void setmVoice(String mVoice) {
        this.mVoice = mVoice;
    }

    /**
     * @return the mTimeSpan
     */
    public String getmTimeSpan() {
        return mTimeSpan;
    }

    /**
     * @param mTimeSpan the mTimeSpan to set
     */
    public void setmTimeSpan(String mTimeSpan) {
        this.mTimeSpan = mTimeSpan;
    }

    /**
     * @return the mToken
     */
    public String getmToken() {
        return mToken;
    }

    /**
     * @param mToken the mToken to set
     */
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * @return the isFirst
     */
    public String getIsFirst() {
        return isFirst;
    }

    /**
     * @param isFirst the isFirst to set
     */
    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * @param mStarName the mStarName to set
     */
    public void setmStarName(String mStarName) {
        this.mStarName = mStarName;
    }

    /**
     * @return the mStarName
     */
    public String getmStarName() {
        return mStarName;
    }

}
