/*
 * Binds MaleShowActivity.goodsList two goods per row, showing each item's image, price and title.
 * Row n holds items 2n and 2n+1, and the right half is hidden on the last row of an odd-length
 * list. The layout and button of each half are tagged with their RoomGoodsModelItem. The left
 * layout opens the goods through ShowItemClickListener, which reads that tag, and the right layout
 * gets a SimilarProductClickListener.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomGoodsModelItem;

class MaleShowAdapter extends BaseAdapter {
    final MaleShowActivity activity;

    MaleShowAdapter(MaleShowActivity showActivity) {
        this.activity = showActivity;
    }

    // Two goods per row
    @Override
    public int getCount() {
        // Rounds the row count up: 7 goods give 7 / 2 + 1 = 4 rows, and an empty list gives 0.
        int rrr = this.activity.goodsList.size() % 2;
        int result;
        if (rrr > 0) {
            result = this.activity.goodsList.size() / 2 + 1;
        } else
            result = this.activity.goodsList.size() / 2;
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Always null, because rows are not single items; clicks read view tags instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; every field is set again below.
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.room_product_list_item, null);
        WebImageView leftImage = (WebImageView) convertView
                .findViewById(R.id.room_list_item_img_1);
        WebImageView rightImage = (WebImageView) convertView
                .findViewById(R.id.room_list_item_img_2);
        TextView leftPrice = (TextView) convertView.findViewById(R.id.room_list_item_price_1);
        TextView rightPrice = (TextView) convertView.findViewById(R.id.room_list_item_price_2);
        TextView leftTitle = (TextView) convertView.findViewById(R.id.room_list_item_info_1);
        TextView rightTitle = (TextView) convertView.findViewById(R.id.room_list_item_info_2);
        ImageButton leftButton = (ImageButton) convertView
                .findViewById(R.id.room_list_item_del_1);
        ImageButton rightButton = (ImageButton) convertView
                .findViewById(R.id.room_list_item_del_2);
        LinearLayout rightLayout = (LinearLayout) convertView
                .findViewById(R.id.room_list_item_right);
        LinearLayout leftLayout = (LinearLayout) convertView
                .findViewById(R.id.room_list_item_left);
        RoomGoodsModelItem leftItem = (RoomGoodsModelItem) this.activity.goodsList
                .get(2 * position);
        leftImage.setImageUrl(leftItem.getImg());
        // Prefixes the price with the full-width yen sign U+FFE5.
        leftPrice.setText("\uffe5" + leftItem.getPrice());
        leftTitle.setText(leftItem.getTitle());
        // The tags carry the item to the click handlers, which read it back with getTag.
        leftButton.setTag(leftItem);
        leftLayout.setTag(leftItem);
        // With 7 goods, row 3 starts at index 6 and 1 + 3 * 2 == 7, so there is no right item and
        // that half goes INVISIBLE while keeping its space.
        if (1 + position * 2 == this.activity.goodsList.size()) {
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            RoomGoodsModelItem rightItem = (RoomGoodsModelItem) this.activity.goodsList
                    .get(1 + position * 2);
            rightImage.setImageUrl(rightItem.getImg());
            rightPrice.setText("\uffe5" + rightItem.getPrice());
            rightTitle.setText(rightItem.getTitle());
            rightButton.setTag(rightItem);
            rightLayout.setTag(rightItem);
        }
        // New listeners are attached on each bind, and both hold this adapter.
        leftLayout
                .setOnClickListener(new ShowItemClickListener(this));
        rightLayout
                .setOnClickListener(new SimilarProductClickListener(this));
        return convertView;
    }
}
