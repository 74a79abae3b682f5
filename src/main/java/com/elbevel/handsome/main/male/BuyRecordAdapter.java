package com.elbevel.handsome.main.male;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.BuyRecordModelItem;

/**
 * Lays out buy records two per row for BuyRecordActivity. getItem and getItemId carry no data.
 */
class BuyRecordAdapter extends BaseAdapter {
    final BuyRecordActivity activity;

    BuyRecordAdapter(BuyRecordActivity paramBuyRecordActivity) {
        this.activity = paramBuyRecordActivity;
    }

    // Two records per row
    @Override
    public int getCount() {
        // The row count rounds up: 5 records give 3 rows, 4 give 2, and 0 give 0.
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
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
        // Row views are reused, so every field below is rewritten for each position.
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.buy_record_list_item, null);
        WebImageView localWebImageView1 = (WebImageView) convertView
                .findViewById(R.id.buy_record_item_img_1);
        WebImageView localWebImageView2 = (WebImageView) convertView
                .findViewById(R.id.buy_record_item_img_2);
        TextView localTextView1 = (TextView) convertView
                .findViewById(R.id.buy_record_item_price_1);
        TextView localTextView2 = (TextView) convertView
                .findViewById(R.id.buy_record_item_price_2);
        TextView localTextView3 = (TextView) convertView
                .findViewById(R.id.buy_record_item_info_1);
        TextView localTextView4 = (TextView) convertView
                .findViewById(R.id.buy_record_item_info_2);
        LinearLayout localLinearLayout1 = (LinearLayout) convertView
                .findViewById(R.id.buy_record_item_right);
        LinearLayout localLinearLayout2 = (LinearLayout) convertView
                .findViewById(R.id.buy_record_item_left);
        // Row n shows record 2n on the left and record 2n+1 on the right.
        BuyRecordModelItem localBuyRecordModelItem1 = (BuyRecordModelItem) this.activity.modelItems
                .get(2 * paramInt);
        localWebImageView1.setImageUrl(localBuyRecordModelItem1.getImg());
        // The price is prefixed with the fullwidth yen/yuan sign.
        localTextView1.setText("\uffe5" + localBuyRecordModelItem1.getPrice());
        localTextView3.setText(localBuyRecordModelItem1.getTitle());
        // With an odd count, the last row has only a left record. INVISIBLE hides the right cell
        // but keeps its space in the layout.
        if (1 + paramInt * 2 == this.activity.modelItems.size()) {
            localLinearLayout1.setVisibility(View.INVISIBLE);
        } else {
            localLinearLayout1.setVisibility(View.VISIBLE);
            BuyRecordModelItem localBuyRecordModelItem2 = (BuyRecordModelItem) this.activity.modelItems
                    .get(1 + paramInt * 2);
            localWebImageView2.setImageUrl(localBuyRecordModelItem2.getImg());
            localTextView2.setText("\uffe5" + localBuyRecordModelItem2.getPrice());
            localTextView4.setText(localBuyRecordModelItem2.getTitle());
        }
        // Listeners are set again on every call because the row view may be recycled.
        localLinearLayout2
                .setOnClickListener(new NoOpClickListener(this));
        localLinearLayout1
                .setOnClickListener(new PlaceholderClickListener(this));
        return convertView;
    }
}
