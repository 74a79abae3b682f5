/*
 * Lays out the activity's goods as rows of two, with image, price, title and a struck-through old
 * price. Item 2p goes left and item 2p + 1 goes right. Each half is tagged with its GoodsModelItem
 * for the click listeners attached at the end of getView.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.GoodsModelItem;

class SelectionGoodsAdapter extends BaseAdapter{
	final SelectionActivity activity;
	SelectionGoodsAdapter(SelectionActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Rounds up: 3 goods give 3 / 2 + 1 = 2 rows, and the second row has only a left item.
		if(activity.goods.size() % 2 > 0)
			return activity.goods.size() / 2 + 1;
		return activity.goods.size() / 2;
	}

	@Override
	public Object getItem(int position) {
		// No item or id is exposed; the listeners use the layout tags instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.item_selection_good, null);
		}

		WebImageView leftImage = (WebImageView)convertView.findViewById(R.id.selection_left_image);
		WebImageView rightImage = (WebImageView)convertView.findViewById(R.id.selection_right_image);
		TextView leftPrice = (TextView)convertView.findViewById(R.id.selection_left_price);
		TextView rightPrice = (TextView)convertView.findViewById(R.id.selection_right_price);
        TextView leftOldPrice = (TextView)convertView.findViewById(R.id.left_old_price);
        TextView rightOldPrice = (TextView)convertView.findViewById(R.id.right_old_price);
        // Old prices are struck through. The flag is added to the paint's existing flag set.
        leftOldPrice.getPaint().setFlags(leftOldPrice.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
        // OR-ing the flag in is harmless on recycled rows that already have it set.
        rightOldPrice.getPaint().setFlags(rightOldPrice.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);

		TextView leftTitle = (TextView)convertView.findViewById(R.id.selection_left_title);
		TextView rightTitle = (TextView)convertView.findViewById(R.id.selection_right_title);
		LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.selection_right_layout);
		LinearLayout leftLayout = (LinearLayout)convertView.findViewById(R.id.selection_left_layout);

		GoodsModelItem item1 = (GoodsModelItem) activity.goods.get(position*2);
		leftImage.setImageUrl(item1.getImg());
		leftPrice.setText("￥" + item1.getPrice());
		leftTitle.setText(item1.getTitle());
        // The old price is shown as returned, without the currency prefix used for the current
        // price.
        leftOldPrice.setText(item1.getBig_price());
		leftLayout.setTag(item1);

		// With 3 goods, row 1 has 2·1 + 1 = 3, so the right half is hidden but still takes its
		// space.
		if(position*2+1==activity.goods.size()){
			rightLayout.setVisibility(View.INVISIBLE);
		}
		else {
			rightLayout.setVisibility(View.VISIBLE);
			GoodsModelItem item2 = (GoodsModelItem) activity.goods.get(position * 2 + 1);
			rightImage.setImageUrl(item2.getImg());
			rightPrice.setText("￥" + item2.getPrice());
			rightTitle.setText(item2.getTitle());
            rightOldPrice.setText(item2.getBig_price());
			rightLayout.setTag(item2);
		}

		// Both halves open the same product screen, each through its own listener class.
		leftLayout.setOnClickListener(new SelectionGoodsItemClickListener(this));
		rightLayout.setOnClickListener(new SelectionGoodsImageClickListener(this));

		return convertView;
	}

}
