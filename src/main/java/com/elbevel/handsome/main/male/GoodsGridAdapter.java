/*
 * Lays out the collection screen's goods two per row. getCount gives the row count, and getView
 * maps row p to goods 2p and 2p+1. Each half gets an image, price, title and a favourite checkbox
 * whose checked state comes from likeMap. Each half's layout and checkbox carry the item as tag,
 * and every bind attaches new left and right listeners that save or drop that item.
 */
package com.elbevel.handsome.main.male;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class GoodsGridAdapter extends BaseAdapter {

	final MaleCollectionActivity collectionActivity;

	GoodsGridAdapter(MaleCollectionActivity collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public int getCount() {
		// Rounds half the size up: 5 goods give 5/2+1 = 3 rows, 4 goods give 2 rows, and none
		// gives 0.
		if (collectionActivity.goods.size() % 2 > 0) {
			return (collectionActivity.goods.size() / 2) + 1;
		} else {
			return (collectionActivity.goods.size() / 2);
		}
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = collectionActivity.getLayoutInflater().inflate(R.layout.item_male_mall_gridview, null);
		}
		WebImageView img_good_left = (WebImageView) convertView.findViewById(R.id.img_good_left);
		WebImageView img_good_right = (WebImageView) convertView.findViewById(R.id.img_good_right);
		TextView tv_price_left = (TextView) convertView.findViewById(R.id.tv_price_left);
		TextView tv_price_right = (TextView) convertView.findViewById(R.id.tv_price_right);
		TextView tv_title_left = (TextView) convertView.findViewById(R.id.tv_title_left);
		TextView tv_title_right = (TextView) convertView.findViewById(R.id.tv_title_right);
		CheckBox checkbox_left = (CheckBox) convertView.findViewById(R.id.checkbox_left);
		CheckBox checkbox_right = (CheckBox) convertView.findViewById(R.id.checkbox_right);
		LinearLayout layout_right = (LinearLayout) convertView.findViewById(R.id.layout_right);
		LinearLayout layout_left = (LinearLayout) convertView.findViewById(R.id.layout_left);
		final GoodsModelItem item_left = collectionActivity.goods.get(position * 2);
		// An empty img falls back to the photo url.
		if (TextUtils.isEmpty(item_left.getImg())) {
			img_good_left.setImageUrl(item_left.getPhoto());
		} else {
			img_good_left.setImageUrl(item_left.getImg());
		}
		tv_price_left.setText("￥" + item_left.getPrice());
		tv_title_left.setText(item_left.getTitle());
		layout_left.setTag(item_left);
		// The checked state is reset from likeMap on each bind, so a recycled row does not keep an
		// earlier item's tick.
		if (collectionActivity.likeMap.containsKey(item_left.getId())) {
			checkbox_left.setChecked(true);
		} else {
			checkbox_left.setChecked(false);
		}
		checkbox_left.setTag(item_left);
		// With an odd count the last row has no right item. For 5 goods, row 2 holds index 4, and
		// 2*2+1 = 5 equals the size, so the right half is hidden.
		if ((position * 2) + 1 == collectionActivity.goods.size()) {
			layout_right.setVisibility(View.INVISIBLE);
		} else {
			layout_right.setVisibility(View.VISIBLE);
			final GoodsModelItem item_right = collectionActivity.goods.get((position * 2) + 1);
			if (TextUtils.isEmpty(item_right.getImg())) {
				img_good_right.setImageUrl(item_right.getPhoto());
			} else {
				img_good_right.setImageUrl(item_right.getImg());
			}
			tv_price_right.setText("￥" + item_right.getPrice());
			tv_title_right.setText(item_right.getTitle());
			layout_right.setTag(item_right);
			if (collectionActivity.likeMap.containsKey(item_right.getId())) {
				checkbox_right.setChecked(true);
			} else {
				checkbox_right.setChecked(false);
			}
			checkbox_right.setTag(item_right);
		}
		// Listeners are recreated on each bind and read the item from the checkbox tag when
		// clicked.
		checkbox_left.setOnClickListener(new LeftFavoriteCheckListener(this));
		checkbox_right.setOnClickListener(new RightFavoriteCheckListener(this));
		return convertView;
	}

}
