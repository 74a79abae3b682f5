/*
 * Binds the favourites in FavoriteListFragment.goodsList two per row, filling each half with the
 * goods image, price and title, the chooser's avatar and coloured nickname, a flag image and a
 * remove button. Row n shows items 2n and 2n+1, and when the list length is odd the last row hides
 * its right half. Each half's layout and remove button are tagged with their RoomGoodsModelItem,
 * and the click listeners created here read those tags, or the row position, to open the goods or
 * to send an unfavourite request. The fragment's editMode decides whether the remove buttons are
 * visible.
 */
package com.elbevel.handsome.main.male;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.squareup.picasso.Picasso;

class GoodsAdapter extends BaseAdapter {
    final FavoriteListFragment fragment;

    GoodsAdapter(FavoriteListFragment favoriteListFragment) {
        this.fragment = favoriteListFragment;
    }

    // Two goods per row
    @Override
    public int getCount() {
        // Rounds up so an odd last item still gets a row: 3 goods give 3 / 2 + 1 = 2 rows, and 6
        // goods give 3.
        int rrr = this.fragment.goodsList.size() % 2;
        int result;
        if (rrr > 0) {
            result = this.fragment.goodsList.size() / 2 + 1;
        } else {
            result = this.fragment.goodsList.size() / 2;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Always null, because a row holds two goods; the listeners take their items from view
        // tags.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the view is missing; a recycled view is rebound completely below.
        if (convertView == null)
            convertView = this.fragment.activity.getLayoutInflater()
                    .inflate(R.layout.male_room_product_list_item, null);
        WebImageView leftImage = (WebImageView) convertView
                .findViewById(R.id.room_list_item_img_1);
        WebImageView rightImage = (WebImageView) convertView
                .findViewById(R.id.room_list_item_img_2);
        TextView leftPrice = (TextView) convertView.findViewById(R.id.room_list_item_price_1);
        TextView rightPrice = (TextView) convertView.findViewById(R.id.room_list_item_price_2);
        TextView leftTitle = (TextView) convertView.findViewById(R.id.room_list_item_info_1);
        TextView rightTitle = (TextView) convertView.findViewById(R.id.room_list_item_info_2);
        ImageButton leftRemove = (ImageButton) convertView
                .findViewById(R.id.room_list_item_del_1);
        ImageButton rightEemove = (ImageButton) convertView
                .findViewById(R.id.room_list_item_del_2);
        ImageView leftDownView = (ImageView) convertView
                .findViewById(R.id.male_room_item_flag_1);
        ImageView rightDownView = (ImageView) convertView
                .findViewById(R.id.male_room_item_flag_2);
        HeadWebImageView leftAvatar = (HeadWebImageView) convertView
                .findViewById(R.id.male_room_item_ns_head_1);
        HeadWebImageView rightAvatar = (HeadWebImageView) convertView
                .findViewById(R.id.male_room_item_ns_head_2);
        TextView leftNickName = (TextView) convertView
                .findViewById(R.id.male_room_item_ns_name_1);
        TextView rightNickName = (TextView) convertView
                .findViewById(R.id.male_room_item_ns_name_2);
        LinearLayout rightLayout = (LinearLayout) convertView
                .findViewById(R.id.room_list_item_right);
        LinearLayout leftLayout = (LinearLayout) convertView
                .findViewById(R.id.room_list_item_left);
        RoomGoodsModelItem leftItem = (RoomGoodsModelItem) this.fragment.goodsList
                .get(2 * position);
        leftImage.setImageUrl(leftItem.getImg());
        leftPrice.setText("\uffe5" + leftItem.getPrice());
        leftTitle.setText(leftItem.getTitle());
        // With an avatar URL, Picasso loads it into the head view behind a placeholder drawable.
        if (!TextUtils.isEmpty(leftItem.getAvatar()))
            Picasso.with(this.fragment.activity)
                    .load(leftItem.getAvatar()).placeholder(R.drawable.res_7f020089)
                    .into(leftAvatar);
        else {
            // Without one, any earlier Picasso load still aimed at this recycled view is
            // cancelled, so it cannot overwrite the placeholder that is set next.
            Picasso.with(this.fragment.activity).cancelRequest(leftAvatar);
            leftAvatar.setImageResource(R.drawable.res_7f020089);
        }
        // The flag image shows only for items whose isIsdown is true; GONE removes it from the
        // layout.
        if (leftItem.isIsdown()) {
            leftDownView.setVisibility(View.VISIBLE);
        } else {
            leftDownView.setVisibility(View.GONE);
        }
        // Appends a fixed suffix to the nickname; the span below colours only the nickname part.
        String textleft = leftItem.getNickname() + " 挑的：";
        SpannableStringBuilder leftStyle = new SpannableStringBuilder(textleft);
        ForegroundColorSpan span = new ForegroundColorSpan(
                fragment.getResources().getColor(R.color.bg_fenhong));
        // For a nickname of 3 characters the span covers indices 0 to 2, which leaves the suffix
        // in the default colour.
        leftStyle.setSpan(span, 0, leftItem.getNickname().length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        leftNickName.setText(leftStyle);
        // The remove buttons follow the fragment's editMode, which its toolbar button toggles.
        if (this.fragment.editMode) {
            leftRemove.setVisibility(View.VISIBLE);
        } else {
            leftRemove.setVisibility(View.GONE);
        }
        // These tags let the click listeners recover the item without needing the position.
        leftRemove.setTag(leftItem);
        leftLayout.setTag(leftItem);
        // Holds only on the last row of an odd list: with 5 goods, row 2 has 1 + 2 * 2 == 5, so
        // the right half is made INVISIBLE and keeps its space.
        if (1 + position * 2 == this.fragment.goodsList.size()) {
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            RoomGoodsModelItem rightItem = (RoomGoodsModelItem) this.fragment.goodsList
                    .get(1 + position * 2);
            rightImage.setImageUrl(rightItem.getImg());
            rightPrice.setText("\uffe5" + rightItem.getPrice());
            rightTitle.setText(rightItem.getTitle());
            // The right avatar is handled the same way as the left one, including the cancel when
            // the URL is missing.
            if (!TextUtils.isEmpty(rightItem.getAvatar()))
                Picasso.with(this.fragment.activity)
                        .load(rightItem.getAvatar())
                        .placeholder(R.drawable.res_7f020089).into(rightAvatar);
            else {
                Picasso.with(this.fragment.activity).cancelRequest(rightAvatar);
                rightAvatar.setImageResource(R.drawable.res_7f020089);
            }
            if (rightItem.isIsdown()) {
                rightDownView.setVisibility(View.VISIBLE);
            } else {
                rightDownView.setVisibility(View.GONE);
            }
            String textright = rightItem.getNickname() + " 挑的：";
            SpannableStringBuilder rightStyle = new SpannableStringBuilder(
                    textright);
            ForegroundColorSpan spanr = new ForegroundColorSpan(
                    fragment.getResources().getColor(R.color.bg_fenhong));
            rightStyle.setSpan(spanr, 0, rightItem.getNickname().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            rightNickName.setText(rightStyle);
            if (this.fragment.editMode) {
                rightEemove.setVisibility(View.VISIBLE);
            } else {
                rightEemove.setVisibility(View.GONE);
            }
            rightEemove.setTag(rightItem);
            rightLayout.setTag(rightItem);
        }
        // Listeners are recreated on every bind; the unfavourite ones capture this row's position
        // and turn it into a list index themselves.
        leftLayout
                .setOnClickListener(new GoodsLeftClickListener(this));
        rightLayout
                .setOnClickListener(new GoodsRightClickListener(this));
        leftRemove
                .setOnClickListener(new UnfavLeftClickListener(this,
                        position));
        rightEemove
                .setOnClickListener(new UnfavRightClickListener(this,
                        position));
        return convertView;
    }
}
