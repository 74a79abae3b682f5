/*
 * Holds one product entry together with user fields, read by parseJson from a JSON object whose
 * "list" array supplies the product details. parseJson fills the plain fields, then builds a
 * ProductDetialModelItem from the first element of "list" and stores it in mDetialItem;
 * getmDetialItem returns null until then. The inner item reads its own type, title, price, ad link
 * and brand name, and keeps a reference back to this outer item.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item of the product list
 */
public class ProductModelItem extends BaseModelItem
{

	private String mUid;
	private String mAvatar;
	private String mNickName;
	private String mSex;
	private String mPhoto;
	private String mInfo;
	private String mVoice;
	private String mTimeSpan;
	private String mSid;
	private String mGid;
	private String mType;
	private ProductDetialModelItem mDetialItem;
	private boolean mIsLove;

	public String getmAvatar()
	{
		return mAvatar;
	}

	/**
	 * Get product detial model item
	 * 
	 * @return
	 */
	public ProductDetialModelItem getmDetialItem()
	{
		return mDetialItem;
	}

	public String getmGid()
	{
		return mGid;
	}

	public String getmInfo()
	{
		return mInfo;
	}

	/**
	 * Get Love flag
	 * 
	 * @return
	 */
	public boolean getmIsLove()
	{
		return mIsLove;
	}

	public String getmNickName()
	{
		return mNickName;
	}

	public String getmPhoto()
	{
		return mPhoto;
	}

	public String getmSex()
	{
		return mSex;
	}

	public String getmSid()
	{
		return mSid;
	}

	public String getmTimeSpan()
	{
		return mTimeSpan;
	}

	public String getmType()
	{
		return mType;
	}

	public String getmUid()
	{
		return mUid;
	}

	public String getmVoice()
	{
		return mVoice;
	}

	@Override
	public boolean parseJson(JSONObject json) throws JSONException
	{
		super.parseJson(json);
		mUid = json.optString("uid");
		mAvatar = json.optString("avatar");
		mNickName = json.optString("nickname");
		mSex = json.optString("sex");
		mPhoto = json.optString("photo");
		mInfo = json.optString("info");
		mVoice = json.optString("voice");
		mTimeSpan = json.optString("timespan");
		mSid = json.optString("sid");
		mGid = json.optString("gid");
		mType = json.optString("type");
		// is_love counts as set only when its text is exactly "1".
		mIsLove = json.optString("is_love").equals("1");
		// getJSONArray throws JSONException when "list" is missing or not an array. parseJson then
		// stops here after the fields above are set, and mDetialItem keeps its previous value.
		JSONArray jsonArray = json.getJSONArray("list");
		// Only index 0 is used: with three entries the other two are ignored. An empty array or a
		// non-object first element makes optJSONObject return null.
		JSONObject detialJson = jsonArray.optJSONObject(0);
		// Falling back to an empty JSONObject keeps a detail item present even in that case, with
		// every detail field an empty string.
		mDetialItem = new ProductDetialModelItem(this, detialJson != null ? detialJson : new JSONObject());
		return true;
	}

	/**
	 * Set avatar url
	 * 
	 * @param mAvatar
	 */
	public void setmAvatar(String mAvatar)
	{
		this.mAvatar = mAvatar;
	}

	/**
	 * Set the product detial model item
	 * 
	 * @param mDetialItem
	 */
	public void setmDetialItem(ProductDetialModelItem mDetialItem)
	{
		this.mDetialItem = mDetialItem;
	}

	public void setmGid(String mGid)
	{
		this.mGid = mGid;
	}

	public void setmInfo(String mInfo)
	{
		this.mInfo = mInfo;
	}

	/**
	 * Set love flag
	 * 
	 * @param mIsLove
	 */
	public void setmIsLove(boolean mIsLove)
	{
		this.mIsLove = mIsLove;
	}

	public void setmNickName(String mNickName)
	{
		this.mNickName = mNickName;
	}

	public void setmPhoto(String mPhoto)
	{
		this.mPhoto = mPhoto;
	}

	public void setmSex(String mSex)
	{
		this.mSex = mSex;
	}

	public void setmSid(String mSid)
	{
		this.mSid = mSid;
	}

	public void setmTimeSpan(String mTimeSpan)
	{
		this.mTimeSpan = mTimeSpan;
	}

	public void setmType(String mType)
	{
		this.mType = mType;
	}

	public void setmUid(String mUid)
	{
		this.mUid = mUid;
	}

	public void setmVoice(String mVoice)
	{
		this.mVoice = mVoice;
	}

	/**
	 * Item of the product detial item
	 */
	public class ProductDetialModelItem
	{
		/**
		 * Set from the constructor argument. The inner class also has an implicit enclosing
		 * instance, so it can only be created through a ProductModelItem.
		 */
		final ProductModelItem owner;
		private String mType;
		private String mTitle;
		private String mPrice;
		private String mAdLink;
		private String mBrandName;

		/**
		 * Constructor
		 * 
		 * @param owner
		 * @param json
		 */
		public ProductDetialModelItem(ProductModelItem owner, JSONObject json)
		{
			this.owner = owner;
			// The detail type is read from the list element and is separate from the outer item's
			// own "type" field.
			mType = json.optString("type");
			mTitle = json.optString("title");
			mPrice = json.optString("price");
			mAdLink = json.optString("ad_link");
			mBrandName = json.optString("brand_name");
		}

		public String getmAdLink()
		{
			return mAdLink;
		}

		public String getmBrandName()
		{
			return mBrandName;
		}

		public String getmPrice()
		{
			return mPrice;
		}

		public String getmTitle()
		{
			return mTitle;
		}

		public String getmType()
		{
			return mType;
		}

		public void setmAdLink(String mAdLink)
		{
			this.mAdLink = mAdLink;
		}

		public void setmBrandName(String mBrandName)
		{
			this.mBrandName = mBrandName;
		}

		public void setmPrice(String mPrice)
		{
			this.mPrice = mPrice;
		}

		public void setmTitle(String mTitle)
		{
			this.mTitle = mTitle;
		}

		public void setmType(String mType)
		{
			this.mType = mType;
		}
	}

}
