/*
 * Lays out the product picker list. Position 0 is a header built from the activity's shelves and
 * collection, plus its nine and selection entries when requestCode is 3 and nine is set. Each
 * later position shows a pair of consecutive entries from productItems. Every tappable cell gets a
 * listener holding this adapter, and those listeners read activity.requestCode to pick the screen
 * to open. Product cells carry their RoomModelItem as a view tag for the room listeners. Header
 * and product rows use different layouts, told apart by the id the header sets on its root.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.squareup.picasso.Picasso;

class ChooseProductAdapter extends BaseAdapter {
    final ChooseProductActivity activity;

    ChooseProductAdapter(ChooseProductActivity activity) {
        this.activity = activity;
    }

    // One header row, then two products per row
    @Override
    public int getCount() {
        // With no productItems, only the header row exists.
        if (this.activity.productItems == null) {
            return 1;
        }
        // An odd count needs an extra row for its lone last item. Five items give 5/2 + 2 = 4
        // rows: the header, items 0-1, items 2-3 and item 4. Four items give 4/2 + 1 = 3 rows.
        if (this.activity.productItems.size() % 2 > 0) {
            return (this.activity.productItems.size() / 2) + 2;
        }
        return (this.activity.productItems.size() / 2) + 1;
    }

    @Override
    public Object getItem(int position) {
        return this.activity.productItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        // The header is inflated fresh on every call and never taken from convertView, so its
        // images, counts and listeners always reflect the activity's current fields.
        if (position == 0) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.room_list_item_my_shelf_for_choose, null);
            // This id marks the view as a header, and the product branch below checks for it
            // before reusing a convertView.
            convertView.setId(R.id.room_list_item_my_shelf);
            RelativeLayout myShelf = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
            RelativeLayout collection = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
            HeadWebImageView imgShelf = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
            WebImageView imgFav = (WebImageView) convertView.findViewById(R.id.room_photo_2);
            TextView countShelf = (TextView) convertView.findViewById(R.id.room_num_1);
            TextView countFav = (TextView) convertView.findViewById(R.id.room_num_2);
            // Without shelves, the header's cells stay as inflated, with no images, counts or
            // click listeners.
            if (this.activity.shelves != null) {
                LinearLayout extra = (LinearLayout) convertView.findViewById(R.id.room_layout_nine_selection);
                // The extra block is shown only when requestCode is 3 and nine is non-null. This
                // branch also reads selection, so selection must be set whenever nine is.
                if (this.activity.nine != null && this.activity.requestCode == 3) {
                    extra.setVisibility(View.VISIBLE);
                    RelativeLayout jiuGong = (RelativeLayout) convertView.findViewById(R.id.room_layout_nine);
                    RelativeLayout selectorShaiBa = (RelativeLayout) convertView.findViewById(R.id.room_layout_selection);
                    WebImageView imgJg = (WebImageView) convertView.findViewById(R.id.room_photo_nine);
                    WebImageView imgSSh = (WebImageView) convertView.findViewById(R.id.room_photo_selection);
                    TextView countJg = (TextView) convertView.findViewById(R.id.room_num_nine);
                    TextView countSSh = (TextView) convertView.findViewById(R.id.room_num_selection);
                    // Images load only for a non-empty photo. Picasso shows the placeholder until
                    // the load completes; otherwise the inflated image stays.
                    if (!TextUtils.isEmpty(this.activity.nine.getPhoto())) {
                        Picasso.with(this.activity).load(this.activity.nine.getPhoto()).placeholder(R.drawable.res_7f020159).into(imgJg);
                    }
                    countJg.setText(this.activity.nine.getCount());
                    if (!TextUtils.isEmpty(this.activity.selection.getPhoto())) {
                        Picasso.with(this.activity).load(this.activity.selection.getPhoto()).placeholder(R.drawable.res_7f020159).into(imgSSh);
                    }
                    countSSh.setText(this.activity.selection.getCount());
                    jiuGong.setOnClickListener(new ChooseProductNineClickListener(this));
                    selectorShaiBa.setOnClickListener(new ChooseProductSelectClickListener(this));
                }
                if (!TextUtils.isEmpty(this.activity.shelves.getPhoto())) {
                    Picasso.with(this.activity).load(this.activity.shelves.getPhoto()).placeholder(R.drawable.res_7f020089).into(imgShelf);
                }
                // collection is read inside the shelves check, so it must be non-null whenever
                // shelves is.
                if (!TextUtils.isEmpty(this.activity.collection.getPhoto())) {
                    Picasso.with(this.activity).load(this.activity.collection.getPhoto()).placeholder(R.drawable.res_7f020159).into(imgFav);
                }
                // Counts are joined to an empty string so setText receives text rather than a
                // number.
                countShelf.setText("" + this.activity.shelves.getCount());
                countFav.setText("" + this.activity.collection.getCount());
                myShelf.setOnClickListener(new ChooseProductShelfClickListener(this));
                collection.setOnClickListener(new ChooseProductFavClickListener(this));
            }
        } else {
            // The header view is never reused for a product row
            if (convertView == null || convertView.getId() == R.id.room_list_item_my_shelf) {
                // A null convertView or a header view gets a fresh product layout, since the
                // header layout's views differ from a product row's.
                convertView = this.activity.getLayoutInflater().inflate(R.layout.room_list_item, null);
            }
            RelativeLayout product_1 = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
            RelativeLayout product_2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
            HeadWebImageView image_1 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
            HeadWebImageView image_2 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_2);
            TextView title_1 = (TextView) convertView.findViewById(R.id.room_name_1);
            TextView title_2 = (TextView) convertView.findViewById(R.id.room_name_2);
            TextView count_1 = (TextView) convertView.findViewById(R.id.room_num_1);
            TextView count_2 = (TextView) convertView.findViewById(R.id.room_num_2);
            ImageView Tag_1 = (ImageView) convertView.findViewById(R.id.room_status_1);
            ImageView Tag_2 = (ImageView) convertView.findViewById(R.id.room_status_2);
            // Row n, counting from 1, shows items 2(n-1) and 2(n-1)+1. For example, row 1 shows
            // items 0 and 1, and row 3 shows items 4 and 5.
            RoomModelItem roomModelItem = (RoomModelItem) this.activity.productItems.get((position - 1) * 2);
            // An empty photo falls back to a fixed drawable, so a recycled cell never keeps the
            // previous item's image.
            if (!TextUtils.isEmpty(roomModelItem.getPhoto())) {
                image_1.setImageUrlParts(roomModelItem.getPhoto(), "-w150");
            } else {
                image_1.setImageResource(R.drawable.res_7f02016b);
            }
            title_1.setText(roomModelItem.getTitle());
            count_1.setText(roomModelItem.getCount() + "件");
            // The status mark's visibility is set in both branches because a recycled row may
            // still show it from an earlier item.
            if (roomModelItem.isStatus()) {
                Tag_1.setVisibility(View.VISIBLE);
            } else {
                Tag_1.setVisibility(View.GONE);
            }
            product_1.setTag(roomModelItem);
            // When the left item is the last one, e.g. row 3 of five items (index 4), the right
            // cell is made invisible rather than gone, so it still takes its space and the left
            // cell keeps its width.
            if ((position - 1) * 2 + 1 == this.activity.productItems.size()) {
                product_2.setVisibility(View.INVISIBLE);
            } else {
                product_2.setVisibility(View.VISIBLE);
                RoomModelItem roomModelItem_2 = (RoomModelItem) this.activity.productItems.get(((position - 1) * 2) + 1);
                if (!TextUtils.isEmpty(roomModelItem_2.getPhoto())) {
                    image_2.setImageUrlParts(roomModelItem_2.getPhoto(), "-w150");
                } else {
                    image_2.setImageResource(R.drawable.res_7f02016b);
                }
                title_2.setText(roomModelItem_2.getTitle());
                count_2.setText(roomModelItem_2.getCount() + "件");
                if (roomModelItem_2.isStatus()) {
                    Tag_2.setVisibility(View.VISIBLE);
                } else {
                    Tag_2.setVisibility(View.GONE);
                }
                product_2.setTag(roomModelItem_2);
            }
            // Both cells get listeners on every bind. Each listener reads its own view's tag on
            // click, so the tags set above decide which item is opened.
            product_1.setOnClickListener(new ChooseProductRoomClickListener(this));
            product_2.setOnClickListener(new ChooseProductRoomTagClickListener(this));
        }
        return convertView;
    }
}
