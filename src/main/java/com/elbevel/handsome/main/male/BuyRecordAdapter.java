/*
 * Lays out the purchase records held in the activity's modelItems list two per list row, as a left
 * and a right half. getCount turns the record count into a row count, and getView maps row n to
 * records 2n and 2n+1, hiding the right half when the last row has only one record. The adapter
 * reads the list straight from the activity on every call, so the activity owns the data and must
 * call notifyDataSetChanged after changing it.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.BuyRecordModelItem;

class BuyRecordAdapter extends BaseAdapter {
    final BuyRecordActivity activity;

    BuyRecordAdapter(BuyRecordActivity buyRecordActivity) {
        this.activity = buyRecordActivity;
    }

    // Two records per row
    @Override
    public int getCount() {
        // Rounds up: 5 records give 5 % 2 = 1, so 5 / 2 + 1 = 3 rows; 4 records give exactly 2
        // rows, and an empty list gives 0 rows.
        int rrr = this.activity.modelItems.size() % 2;
        int result;
        if (rrr > 0)
            result = activity.modelItems.size() / 2 + 1;
        else {
            result = activity.modelItems.size() / 2;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Always null, because a row holds up to two records rather than one item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view; a recycled row is fully rebound
        // below, including the visibility of its right half.
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.buy_record_list_item, null);
        WebImageView leftImage = (WebImageView) convertView
                .findViewById(R.id.buy_record_item_img_1);
        WebImageView rightImage = (WebImageView) convertView
                .findViewById(R.id.buy_record_item_img_2);
        TextView leftPrice = (TextView) convertView
                .findViewById(R.id.buy_record_item_price_1);
        TextView rightPrice = (TextView) convertView
                .findViewById(R.id.buy_record_item_price_2);
        TextView leftTitle = (TextView) convertView
                .findViewById(R.id.buy_record_item_info_1);
        TextView rightTitle = (TextView) convertView
                .findViewById(R.id.buy_record_item_info_2);
        LinearLayout rightLayout = (LinearLayout) convertView
                .findViewById(R.id.buy_record_item_right);
        LinearLayout leftLayout = (LinearLayout) convertView
                .findViewById(R.id.buy_record_item_left);
        BuyRecordModelItem leftRecord = (BuyRecordModelItem) this.activity.modelItems
                .get(2 * position);
        leftImage.setImageUrl(leftRecord.getImg());
        // Prefixes the price with the full-width yen sign U+FFE5.
        leftPrice.setText("\uffe5" + leftRecord.getPrice());
        leftTitle.setText(leftRecord.getTitle());
        // True only for the last row of an odd-length list: with 5 records, row 2 has its left
        // record at index 4 and 1 + 2 * 2 == 5, so the right half is made INVISIBLE and still
        // keeps its space in the layout.
        if (1 + position * 2 == this.activity.modelItems.size()) {
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            BuyRecordModelItem rightRecord = (BuyRecordModelItem) this.activity.modelItems
                    .get(1 + position * 2);
            rightImage.setImageUrl(rightRecord.getImg());
            rightPrice.setText("\uffe5" + rightRecord.getPrice());
            rightTitle.setText(rightRecord.getTitle());
        }
        // New listeners are built on every bind, and each one holds this adapter.
        leftLayout
                .setOnClickListener(new NoOpClickListener(this));
        rightLayout
                .setOnClickListener(new PlaceholderClickListener(this));
        return convertView;
    }
}
