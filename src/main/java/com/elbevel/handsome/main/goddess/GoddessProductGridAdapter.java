/*
 * Lays out goods from the owning activity's itemList two per row: row p shows item 2p on the left
 * and item 2p + 1 on the right. Each bind fills both cells and attaches new click listeners. These
 * open product detail, play a voice note or toggle a favourite. They reach back into the same
 * activity through the adapter's activity field, writing its clickedIndex, goodsItem and playView.
 * The list is read live on every call, so changes to itemList show only after the adapter is
 * notified.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.NsGoodsModelItem;

class GoddessProductGridAdapter extends BaseAdapter {

	GoddessProductGridAdapter(GoddesShowActivity aActivity) {
		super();
		activity = aActivity;
	}

	/**
	 * Owning activity; supplies itemList, the inflater and the state the listeners write into.
	 */
	final GoddesShowActivity activity;

	/**
	 * Two goods per row.
	 */
	@Override
	public int getCount() {
		// Rounds n / 2 up: 5 goods give 5 / 2 + 1 = 3 rows, 4 goods give 2 rows, and an empty list
		// gives 0.
		return activity.itemList.size() % 2 > 0 ? activity.itemList.size() / 2 + 1
				: activity.itemList.size() / 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Cells are recycled, so everything below, visibility and listeners included, is reset
			// on every bind, not only on inflate.
			convertView = activity.getLayoutInflater().inflate(R.layout.item_goddess_product, null);
		}
		WebImageView leftImage = (WebImageView) convertView.findViewById(R.id.wiv_left_image);
		WebImageView rightImage = (WebImageView) convertView.findViewById(R.id.wiv_right_image);
		TextView leftTime = (TextView) convertView.findViewById(R.id.tv_left_time);
		TextView rightTime = (TextView) convertView.findViewById(R.id.tv_right_time);
		TextView leftInfo = (TextView) convertView.findViewById(R.id.tv_left_info);
		TextView rightInfo = (TextView) convertView.findViewById(R.id.tv_right_info);
		LinearLayout rightItem = (LinearLayout) convertView.findViewById(R.id.ll_right_item);
		LinearLayout leftItem = (LinearLayout) convertView.findViewById(R.id.ll_left_item);
		LinearLayout leftVoice = (LinearLayout) convertView.findViewById(R.id.ll_left_voice);
		LinearLayout rightVoice = (LinearLayout) convertView.findViewById(R.id.ll_right_voice);
		ImageView leftIcon = (ImageView) convertView.findViewById(R.id.iv_left_icon);
		ImageView rightIcon = (ImageView) convertView.findViewById(R.id.iv_right_icon);
		TextView leftFavCount = (TextView) convertView.findViewById(R.id.tv_left_fav_count);
		TextView rightFavCount = (TextView) convertView.findViewById(R.id.tv_right_fav_count);
		ImageView leftFavIcon = (ImageView) convertView.findViewById(R.id.iv_left_fav_icon);
		ImageView rightFavIcon = (ImageView) convertView.findViewById(R.id.iv_right_fav_icon);
		// The left cell of row p is item 2p, so row 2 reads index 4.
		NsGoodsModelItem leftGoodsItem = (NsGoodsModelItem) activity.itemList.get(position * 2);
		leftImage.setImageUrl(leftGoodsItem.getImg());
		leftTime.setText(leftGoodsItem.getmFormatTime());
		// Goods with a voice note show a voice button in place of the info text. Both visibilities
		// are set in each branch because a recycled cell may still hold the other state.
		if (TextUtils.isEmpty(leftGoodsItem.getmVoice())) {
			leftInfo.setVisibility(View.VISIBLE);
			leftVoice.setVisibility(View.GONE);
			leftInfo.setText(leftGoodsItem.getmInfo());
		} else {
			leftInfo.setVisibility(View.GONE);
			leftVoice.setVisibility(View.VISIBLE);
			// The voice click listener reads the goods item back from this tag.
			leftVoice.setTag(leftGoodsItem);
		}
		if (leftGoodsItem.isFav()) {
			leftFavIcon.setImageResource(R.drawable.icon_productcontrol_fav);
		} else {
			leftFavIcon.setImageResource(R.drawable.icon_productcontrol_favno);
		}
		// Appending an empty string makes a String, so setText shows the number rather than
		// treating an int as a resource id.
		leftFavCount.setText(leftGoodsItem.getFavCount() + "");
		// With an odd count the last row has no right partner: for 5 goods, row 2 gives 2 * 2 + 1
		// = 5, which equals the size. INVISIBLE keeps the empty half's space in the layout.
		if (position * 2 + 1 == activity.itemList.size()) {
			rightItem.setVisibility(View.INVISIBLE);
		} else {
			rightItem.setVisibility(View.VISIBLE);
			NsGoodsModelItem rightGoodsItem = (NsGoodsModelItem) activity.itemList.get(position * 2 + 1);
			rightImage.setImageUrl(rightGoodsItem.getImg());
			rightTime.setText(rightGoodsItem.getmFormatTime());
			if (TextUtils.isEmpty(rightGoodsItem.getmVoice())) {
				rightInfo.setVisibility(View.VISIBLE);
				rightVoice.setVisibility(View.GONE);
				rightInfo.setText(rightGoodsItem.getmInfo());
			} else {
				rightInfo.setVisibility(View.GONE);
				rightVoice.setVisibility(View.VISIBLE);
				rightVoice.setTag(rightGoodsItem);
			}
			if (rightGoodsItem.isFav()) {
				rightFavIcon.setImageResource(R.drawable.icon_productcontrol_fav);
			} else {
				rightFavIcon.setImageResource(R.drawable.icon_productcontrol_favno);
			}
			rightFavCount.setText(rightGoodsItem.getFavCount() + "");
		}

		// Listeners capture the row position or the left item now, so each bind replaces the ones
		// left from the cell's previous row.
		leftItem.setOnClickListener(new ProductDetailClickListener(this, leftGoodsItem));
		rightItem.setOnClickListener(new SecondProductDetailClickListener(this, position));
		leftVoice.setOnClickListener(new LeftItemSelectClickListener(this, leftIcon));
		rightVoice.setOnClickListener(new RightItemSelectClickListener(this, rightIcon));
		leftFavIcon.setOnClickListener(new LeftFavToggleClickListener(this, position));
		rightFavIcon.setOnClickListener(new RightFavToggleClickListener(this, position));
		return convertView;
	}
}
