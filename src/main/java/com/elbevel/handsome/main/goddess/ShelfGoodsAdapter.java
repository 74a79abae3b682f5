/*
 * Binds MyShelfActivity's dataList into rows of two goods, each showing a photo, a yen price, and
 * either an info text or, when the item has a voice value, a voice button. The hint view appears
 * on row 0 only, and on its own when the list is empty. Each bind attaches four listeners that
 * carry the row index. Two open the product page. The other two start voice playback after setting
 * the activity's shelfGood and playView, so MyShelfHandler later resets the tapped icon.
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
import com.elbevel.handsome.model.ShelfGoodModelItem;

// Shows the shelf goods two per row; an empty shelf gives one row with only the header text.
class ShelfGoodsAdapter extends BaseAdapter {

	/**
	 * Owner of dataList, the inflater and the playback state that the voice listeners set.
	 */
	final MyShelfActivity shelfActivity;

	ShelfGoodsAdapter(MyShelfActivity activity) {
		shelfActivity = activity;

	}

	public int getCount() {
		// Row counts: an empty list gives 1 (the hint row), 3 items give 3/2+1 = 2, and 4 items
		// give 2.
		return shelfActivity.dataList.size() == 0 ? 1 :
		 shelfActivity.dataList.size() % 2 > 0 ?
		 shelfActivity.dataList.size() / 2 + 1 :
		 (int)(shelfActivity.dataList.size() / 2);
	}

	/**
	 * getItem and getItemId are placeholders; binding goes by row index.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup parent) {
		// A recycled row is reused as is, so each visibility below is set on every bind.
		if (view == null)
			view = shelfActivity.getLayoutInflater().inflate(R.layout.shelf_list_item, null);
		TextView hintView = (TextView) view.findViewById(R.id.ns_shelf_hint);
		RelativeLayout firstItemLayout = (RelativeLayout) view
				.findViewById(R.id.ns_shelf_item_layout_1);

		RelativeLayout secondItemLayout = (RelativeLayout) view
				.findViewById(R.id.ns_shelf_item_layout_2);
		WebImageView firstPhotoView = (WebImageView) view
				.findViewById(R.id.ns_shelf_item_photo_1);
		WebImageView secondPhotoView = (WebImageView) view
				.findViewById(R.id.ns_shelf_item_photo_2);
		LinearLayout firstVoiceLayout = (LinearLayout) view
				.findViewById(R.id.ns_shelf_item_voice_layout_1);
		LinearLayout secondVoiceLayout = (LinearLayout) view
				.findViewById(R.id.ns_shelf_item_voice_layout_2);
		ImageView firstVoiceView = (ImageView) view.findViewById(R.id.ns_shelf_item_voice_1);
		ImageView secondVoiceView = (ImageView) view.findViewById(R.id.ns_shelf_item_voice_2);
		TextView firstInfoView = (TextView) view.findViewById(R.id.ns_shelf_item_info_1);
		TextView firstPriceView = (TextView) view.findViewById(R.id.ns_shelf_item_price_1);
		TextView secondInfoView = (TextView) view.findViewById(R.id.ns_shelf_item_info_2);

		TextView secondPriceView = (TextView) view.findViewById(R.id.ns_shelf_item_price_2);
		// Empty shelf: the single row shows only the hint, and both cells are GONE so they take no
		// space.
		if (shelfActivity.dataList.size() == 0) {
			hintView.setVisibility(View.VISIBLE);
			firstItemLayout.setVisibility(View.GONE);
			secondItemLayout.setVisibility(View.GONE);
		} else {
			// Both cells are shown first so that a recycled empty-list or odd last row shows them
			// again; the odd-last-row branch then hides the second cell.
			firstItemLayout.setVisibility(View.VISIBLE);
			secondItemLayout.setVisibility(View.VISIBLE);
			// The hint appears only above the first row.
			if (i == 0)
				hintView.setVisibility(View.VISIBLE);
			else
				hintView.setVisibility(View.GONE);
			// Odd count, last row: with 3 items, row 1 gives 1*2+1 = 3, so only the left item is
			// bound.
			if (i * 2 + 1 == shelfActivity.dataList.size()) {
				firstItemLayout.setVisibility(View.VISIBLE);
				secondItemLayout.setVisibility(View.INVISIBLE);
				firstPhotoView.setImageUrl(((ShelfGoodModelItem) shelfActivity.dataList
						.get(i * 2)).getImg());
				// TextUtils.isEmpty is true for both null and "", and either shows the info text;
				// any other voice value shows the voice button instead.
				if (TextUtils
						.isEmpty(((ShelfGoodModelItem) shelfActivity.dataList
								.get(i * 2)).getVoice())) {
					firstInfoView.setVisibility(View.VISIBLE);
					firstVoiceLayout.setVisibility(View.GONE);
					firstInfoView.setText(((ShelfGoodModelItem) shelfActivity.dataList
							.get(i * 2)).getInfo());
				} else {
					firstInfoView.setVisibility(View.GONE);
					firstVoiceLayout.setVisibility(View.VISIBLE);
				}
				firstPriceView
						.setText((new StringBuilder("\uFFE5"))
								.append(((ShelfGoodModelItem) shelfActivity.dataList
										.get(i * 2)).getPrice()).toString());
			}
		 else
		 {
			 // Full row: with 4 items, row 1 binds indexes 2 and 3.
			 firstPhotoView.setImageUrl(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getImg());
			 secondPhotoView.setImageUrl(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getImg());
			 if(TextUtils.isEmpty(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getVoice()))
			 {
				 firstInfoView.setVisibility(View.VISIBLE);
				 firstVoiceLayout.setVisibility(View.GONE);
				 firstInfoView.setText(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getInfo());
			}
			 else
			 {
				 firstInfoView.setVisibility(View.GONE);
				 firstVoiceLayout.setVisibility(View.VISIBLE);
		}
		 firstPriceView.setText((new StringBuilder("\uFFE5")).append(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2)).getPrice()).toString());
		// The second item gets the same voice-or-info choice as the first.
		if(TextUtils.isEmpty(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getVoice()))
		 {
			secondInfoView.setVisibility(View.VISIBLE);
			secondVoiceLayout.setVisibility(View.GONE);
			secondInfoView.setText(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getInfo());
		 }
		else
		{
			secondInfoView.setVisibility(View.GONE);
			secondVoiceLayout.setVisibility(View.VISIBLE);
		} 
		secondPriceView.setText((new StringBuilder("\uFFE5")).append(((ShelfGoodModelItem)shelfActivity.dataList.get(i * 2 + 1)).getPrice()).toString());
		 }
		 }
		// Each bind replaces the listeners, so a recycled row never keeps the index of the row it
		// showed before.
		firstItemLayout.setOnClickListener(new ShelfFirstItemListener(this, i));
		 secondItemLayout.setOnClickListener(new ShelfSecondItemListener(this, i));
		 // The voice listeners get this row's ImageView so that the activity's playView points at
		 // the icon that was tapped.
		 firstVoiceLayout.setOnClickListener(new ShelfFirstVoiceListener(this, i, firstVoiceView));
		 secondVoiceLayout.setOnClickListener(new ShelfSecondVoiceListener(this, i, secondVoiceView));
		 return view;
	}

}
