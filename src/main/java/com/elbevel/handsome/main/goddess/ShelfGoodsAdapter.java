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
import com.elbevel.handsome.model.ShelfGoodModelItem;

// Shows the shelf goods two per row; an empty shelf gives one row with only the header text.
class ShelfGoodsAdapter extends BaseAdapter {

	final MyShelfActivity shelfActivity;

	ShelfGoodsAdapter(MyShelfActivity j) {
		shelfActivity = j;

	}

	/**
	 * An empty shelf still gives 1 row so the header text shows. Otherwise rows are ceil(size /
	 * 2): 3 goods give 2 rows.
	 */
	public int getCount() {
		return shelfActivity.dataList.size() == 0 ? 1 :
		 shelfActivity.dataList.size() % 2 > 0 ?
		 shelfActivity.dataList.size() / 2 + 1 :
		 (int)(shelfActivity.dataList.size() / 2);
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled view keeps whatever an earlier row set, so the visibilities below are set
		// again on every bind.
		if (view == null)
			view = shelfActivity.getLayoutInflater().inflate(R.layout.shelf_list_item, null);
		TextView textview = (TextView) view.findViewById(R.id.ns_shelf_hint);
		RelativeLayout relativelayout = (RelativeLayout) view
				.findViewById(R.id.ns_shelf_item_layout_1);

		RelativeLayout relativelayout1 = (RelativeLayout) view
				.findViewById(R.id.ns_shelf_item_layout_2);
		WebImageView webimageview = (WebImageView) view
				.findViewById(R.id.ns_shelf_item_photo_1);
		WebImageView webimageview1 = (WebImageView) view
				.findViewById(R.id.ns_shelf_item_photo_2);
		LinearLayout linearlayout = (LinearLayout) view
				.findViewById(R.id.ns_shelf_item_voice_layout_1);
		LinearLayout linearlayout1 = (LinearLayout) view
				.findViewById(R.id.ns_shelf_item_voice_layout_2);
		ImageView imageview = (ImageView) view.findViewById(R.id.ns_shelf_item_voice_1);
		ImageView imageview1 = (ImageView) view.findViewById(R.id.ns_shelf_item_voice_2);
		TextView textview1 = (TextView) view.findViewById(R.id.ns_shelf_item_info_1);
		TextView textview2 = (TextView) view.findViewById(R.id.ns_shelf_item_price_1);
		TextView textview3 = (TextView) view.findViewById(R.id.ns_shelf_item_info_2);

		TextView textview4 = (TextView) view.findViewById(R.id.ns_shelf_item_price_2);
		// With no goods, only the header text shows and both cells are GONE (8).
		if (shelfActivity.dataList.size() == 0) {
			textview.setVisibility(0);
			relativelayout.setVisibility(8);
			relativelayout1.setVisibility(8);
		} else {
			relativelayout.setVisibility(0);
			relativelayout1.setVisibility(0);
			// The header text shows above the first row only.
			if (i == 0)
				textview.setVisibility(0);
			else
				textview.setVisibility(8);
			// With an odd count the last row has one item. The right cell is INVISIBLE (4), so the
			// left one keeps its place.
			if (i * 2 + 1 == shelfActivity.dataList.size()) {
				relativelayout.setVisibility(0);
				relativelayout1.setVisibility(4);
				webimageview.setImageUrl(((ShelfGoodModelItem) shelfActivity.dataList
						.get(i * 2)).getImg());
				// Goods without a voice show their info text. Goods with a voice show the play
				// control instead.
				if (TextUtils
						.isEmpty(((ShelfGoodModelItem) shelfActivity.dataList
								.get(i * 2)).getVoice())) {
					textview1.setVisibility(0);
					linearlayout.setVisibility(8);
					textview1.setText(((ShelfGoodModelItem) shelfActivity.dataList
							.get(i * 2)).getInfo());
				} else {
					textview1.setVisibility(8);
					linearlayout.setVisibility(0);
				}
				textview2
						.setText((new StringBuilder("\uFFE5"))
								.append(((ShelfGoodModelItem) shelfActivity.dataList
										.get(i * 2)).getPrice()).toString());
			}
		 else
		 {
			 webimageview.setImageUrl(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getImg());
			 webimageview1.setImageUrl(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getImg());
			 if(TextUtils.isEmpty(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getVoice()))
			 {
				 textview1.setVisibility(0);
				 linearlayout.setVisibility(8);
				 textview1.setText(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getInfo());
			}
			 else
			 {
				 textview1.setVisibility(8);
				 linearlayout.setVisibility(0);
		}
		 textview2.setText((new StringBuilder("\uFFE5")).append(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getPrice()).toString());
		if(TextUtils.isEmpty(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getVoice()))
		 {
			textview3.setVisibility(0);
			linearlayout1.setVisibility(8);
			textview3.setText(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getInfo());
		 }
		else
		{
			textview3.setVisibility(8);
			linearlayout1.setVisibility(0);
		} 
		textview4.setText((new StringBuilder("\uFFE5")).append(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getPrice()).toString());
		 }
		 }
		// Listeners are set even for hidden cells and keep the row index. The voice listeners also
		// keep that row's play image.
		relativelayout.setOnClickListener(new ShelfFirstItemListener(this, i));
		 relativelayout1.setOnClickListener(new ShelfSecondItemListener(this, i));
		 linearlayout.setOnClickListener(new ShelfFirstVoiceListener(this, i, imageview));
		 linearlayout1.setOnClickListener(new ShelfSecondVoiceListener(this, i, imageview1));
		 return view;
	}

}
