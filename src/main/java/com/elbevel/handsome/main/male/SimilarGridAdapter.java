/*
 * Lays out activity.goodsList two goods per row for the similar-goods grid. Row n shows good 2n on
 * the left and good 2n+1 on the right. The right half is hidden when the list has an odd length.
 * Each half shows an image, price, title and a like checkbox checked from activity.likedItems.
 * Each half also tags its layout, commission view and checkbox with its good, so the listeners
 * attached on every bind can read the good back from the clicked view.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class SimilarGridAdapter extends BaseAdapter {

    final SimilarActivity activity;

    SimilarGridAdapter(SimilarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count is the list size divided by two, rounded up. Five goods give 2 + 1 = 3
        // rows; four goods give 2.
        if (activity.goodsList.size() % 2 > 0) {
            return activity.goodsList.size() / 2 + 1;
        } else {
            return activity.goodsList.size() / 2;
        }
    }

    @Override
    public Object getItem(int position) {
        // No lookup by position is offered; the listeners take their good from view tags instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are inflated once and then reused for other rows, so every bound field below
            // is set again on each call.
            convertView = activity.getLayoutInflater().inflate(R.layout.product_home_item, null);
        }
        WebImageView left_img = (WebImageView) convertView.findViewById(R.id.product_home_item_left);
        WebImageView right_img = (WebImageView) convertView.findViewById(R.id.product_home_item_right);
        TextView left_price = (TextView) convertView.findViewById(R.id.product_home_item_left_price);
        TextView right_price = (TextView) convertView.findViewById(R.id.product_home_item_right_price);
        TextView left_fit = (TextView) convertView.findViewById(R.id.product_home_item_left_name);
        TextView right_fit = (TextView) convertView.findViewById(R.id.product_home_item_right_name);
        TextView left_commission = (TextView) convertView.findViewById(R.id.product_home_item_left_commission);
        TextView right_commission = (TextView) convertView.findViewById(R.id.product_home_item_right_commission);
        CheckBox left_check = (CheckBox) convertView.findViewById(R.id.product_home_item_left_check);
        CheckBox right_check = (CheckBox) convertView.findViewById(R.id.product_home_item_right_check);
        LinearLayout right_layout = (LinearLayout) convertView.findViewById(R.id.product_home_item_right_layout);
        LinearLayout left_layout = (LinearLayout) convertView.findViewById(R.id.product_home_item_left_layout);
        // A left good exists in every row because getCount rounds up only for an odd leftover. Row
        // 2 of 5 goods reads index 4.
        GoodsModelItem left_goods = (GoodsModelItem) activity.goodsList.get(position * 2);
        // Square images are fitted whole; other images are cropped to fill the view.
        if (left_goods.isIs_square()) {
            left_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            left_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        left_img.setImageUrl(left_goods.getImg());
        left_price.setText("￥" + left_goods.getPrice());
        left_fit.setText(left_goods.getTitle());
        left_layout.setTag(left_goods);
        left_commission.setTag(left_goods);
        // likedItems is keyed by good id. The checked state is set on both branches because a
        // recycled checkbox may still hold an earlier row's state.
        if (activity.likedItems.containsKey(left_goods.getId())) {
            left_check.setChecked(true);
        } else {
            left_check.setChecked(false);
        }
        left_check.setTag(left_goods);
        // With 5 goods, row 2 gives 2*2+1 = 5, which equals the size, so there is no right good.
        // That half is made invisible, which keeps its space so the left half does not stretch.
        if (position * 2 + 1 == activity.goodsList.size()) {
            right_layout.setVisibility(View.INVISIBLE);
        } else {
            right_layout.setVisibility(View.VISIBLE);
            GoodsModelItem right_goods = (GoodsModelItem) activity.goodsList.get(position * 2 + 1);
            if (right_goods.isIs_square()) {
                right_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                right_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            right_img.setImageUrl(right_goods.getImg());
            right_price.setText("￥" + right_goods.getPrice());
            right_fit.setText(right_goods.getTitle());
            right_layout.setTag(right_goods);
            right_commission.setTag(right_goods);
            if (activity.likedItems.containsKey(right_goods.getId())) {
                right_check.setChecked(true);
            } else {
                right_check.setChecked(false);
            }
            right_check.setTag(right_goods);
        }
        // New listener objects are created on each bind. They hold only the adapter and take the
        // good from the tag of the clicked view.
        left_layout.setOnClickListener(new SimilarLeftItemOpenListener(this));
        right_layout.setOnClickListener(new SimilarRightItemOpenListener(this));
        left_check.setOnClickListener(new SimilarLeftCheckListener(this));
        right_check.setOnClickListener(new SimilarRightCheckListener(this));
        left_commission.setOnClickListener(new SimilarLeftDetailListener(this));
        right_commission.setOnClickListener(new SimilarRightDetailListener(this));
        return convertView;
    }

}
