/*
 * Holds a user profile: text fields, a follow flag and a VIP flag, a tag list and a list of family
 * head image URLs, all filled from one JSON object by parseJson. Plain getters and setters expose
 * the fields, but uid, tags, share_url, type_img and flag_vip have getters only. Both arrays are
 * handed out as the live field, so a caller that writes into them changes this item.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the ns show
 */
public class NsShowModelItem extends BaseModelItem
{
    /**
     * User's id
     */
    private String uid;

    /**
     * Star's name
     */
    private String mStar;

    /**
     * Avatar's url of user
     */
    private String mAvatar;

    /**
     * Nick name of user
     */
    private String mNickName;

    /**
     * Sex of user
     */
    private String mSex;

    /**
     * Photo url of user
     */
    private String mPhoto;

    /**
     * Information of user
     */
    private String mInfo;

    /**
     * Voice url of user
     */
    private String mVoice;

    /**
     * Time span of user
     */
    private String mTimeSpan;

    /**
     * Job information of user
     */
    private String mJob;

    /**
     * Hobbies information of user
     */
    private String mHobbies;

    /**
     * Number of user
     */
    private String mNum;

    /**
     * Family number of user
     */
    private String mFamiyNum;

    /**
     * Buyer number of user
     */
    private String mBuyerNum;

    /**
     * City
     */
    private String mCity;

    /**
     * Is follow-flag
     */
    private boolean mIsFollow;

    /**
     * share_url
     */
    private String share_url;

    /**
     * type_img
     */
    private String type_img;

    /**
     * tags
     */
    private String[] tags;

    /**
     * flag_vip
     */
    private boolean flag_vip = false;

    public String getShare_url()
    {
        return share_url;
    }

    public String[] getTags()
    {
        return tags;
    }

    public String getType_img()
    {
        return type_img;
    }

    public String getUid()
    {
        return uid;
    }

    /**
     * Head image urls of the family users
     */
    private String[] mFamilyHeadUrlList;

    public String getmAvatar()
    {
        return mAvatar;
    }

    public String getmBuyerNum()
    {
        return mBuyerNum;
    }

    public String getmCity()
    {
        return mCity;
    }

    public String[] getmFamilyHeadUrlList()
    {
        return mFamilyHeadUrlList;
    }

    public String getmFamiyNum()
    {
        return mFamiyNum;
    }

    public String getmHobbies()
    {
        return mHobbies;
    }

    public String getmInfo()
    {
        return mInfo;
    }

    public String getmJob()
    {
        return mJob;
    }

    public String getmNickName()
    {
        return mNickName;
    }

    public String getmNum()
    {
        return mNum;
    }

    public String getmPhoto()
    {
        return mPhoto;
    }

    public String getmSex()
    {
        return mSex;
    }

    public String getmStar()
    {
        return mStar;
    }

    public String getmTimeSpan()
    {
        return mTimeSpan;
    }

    public String getmVoice()
    {
        return mVoice;
    }

    public boolean isFlag_vip()
    {
        return flag_vip;
    }

    public boolean ismIsFollow()
    {
        return mIsFollow;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException
    {
        // The base class parses first, then each field is overwritten from its JSON key; optString
        // gives an empty string for an absent key, so the string fields are not null after a full
        // parse.
        super.parseJson(json);
        uid = json.optString("uid");
        // The key differs from the field name here: mStar comes from "starname", and mJob below
        // comes from "nsjob".
        mStar = json.optString("starname");
        mAvatar = json.optString("avatar");
        mNickName = json.optString("nickname");
        mSex = json.optString("sex");
        mPhoto = json.optString("photo");
        mInfo = json.optString("info");
        mVoice = json.optString("voice");
        mTimeSpan = json.optString("timespan");
        mJob = json.optString("nsjob");
        mHobbies = json.optString("hobbies");
        mNum = json.optString("num");
        // The counts are read with optInt and turned back into strings, so a missing or
        // non-numeric value becomes "0" and a value of 5 becomes "5".
        mFamiyNum = json.optInt("family_num") + "";
        mBuyerNum = json.optInt("buyer_num") + "";
        mCity = json.optString("city");
        // Only a value whose text is exactly "1" sets the flag: "1" or the number 1 give true,
        // while "true", "0" or a missing key give false.
        mIsFollow = json.optString("is_follow").equals("1");
        share_url = json.optString("share_url");
        type_img = json.optString("type_img");
        flag_vip = json.optString("vip").equals("1");
        // optJSONArray also returns null when "tags" holds something other than an array, such as
        // a plain string, so that case likewise gives a zero-length array.
        JSONArray array = json.optJSONArray("tags");
        // missing tags give an empty list
        tags = new String[array != null ? array.length() : 0];
        // array is non-null whenever this loop runs, because a null array gives length 0;
        // optString(i) turns each element into its text.
        for (int i = 0; i < tags.length; i++)
        {
            tags[i] = array.optString(i);
        }
        // Unlike tags, "family" is required: getJSONArray throws JSONException when it is missing
        // or not an array. That ends parseJson after every earlier field is already set and leaves
        // mFamilyHeadUrlList as it was.
        JSONArray familyHeadUrlArray = json.getJSONArray("family");
        mFamilyHeadUrlList = new String[familyHeadUrlArray.length()];
        for (int i = 0; i < familyHeadUrlArray.length(); i++)
        {
            // Each element is kept as its toString text, so a string URL stays as it is and a
            // nested object or number becomes its JSON text.
            Object headUrlObject = familyHeadUrlArray.get(i);
            mFamilyHeadUrlList[i] = headUrlObject.toString();
        }

        return true;
    }

    public void setmAvatar(String mAvatar)
    {
        this.mAvatar = mAvatar;
    }

    public void setmBuyerNum(String mBuyerNum)
    {
        this.mBuyerNum = mBuyerNum;
    }

    public void setmCity(String mCity)
    {
        this.mCity = mCity;
    }

    /**
     * Replaces the array reference; the given array is stored as it is, not copied.
     */
    public void setmFamilyHeadUrlList(String[] mFamilyHeadUrlList)
    {
        this.mFamilyHeadUrlList = mFamilyHeadUrlList;
    }

    public void setmFamiyNum(String mFamiyNum)
    {
        this.mFamiyNum = mFamiyNum;
    }

    public void setmHobbies(String mHobbies)
    {
        this.mHobbies = mHobbies;
    }

    public void setmInfo(String mInfo)
    {
        this.mInfo = mInfo;
    }

    public void setmIsFollow(boolean mIsFollow)
    {
        this.mIsFollow = mIsFollow;
    }

    public void setmJob(String mJob)
    {
        this.mJob = mJob;
    }

    public void setmNickName(String mNickName)
    {
        this.mNickName = mNickName;
    }

    public void setmNum(String mNum)
    {
        this.mNum = mNum;
    }

    public void setmPhoto(String mPhoto)
    {
        this.mPhoto = mPhoto;
    }

    public void setmSex(String mSex)
    {
        this.mSex = mSex;
    }

    public void setmStar(String mStar)
    {
        this.mStar = mStar;
    }

    public void setmTimeSpan(String mTimeSpan)
    {
        this.mTimeSpan = mTimeSpan;
    }

    public void setmVoice(String mVoice)
    {
        this.mVoice = mVoice;
    }
}
