/*
 * Lays out the activity's goods two per row: row p shows item 2p on the left and item 2p+1 on the
 * right, and hides the right cell when the count is odd. Each bound cell is tagged with its
 * GoodsModelItem. New click and check listeners read that tag back to open the product page or to
 * record the choice in the activity's prefs. A checkbox mirrors activity.selected when source is 2
 * or 4, and is set checked for any other source.
 */
package com.elbevel.handsome.main.goddess;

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

class MyShelfGoodsAdapter extends BaseAdapter {
	final MyShelfForChooseActivity activity;
	MyShelfGoodsAdapter(MyShelfForChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Row count is the item count halved and rounded up; with 5 items, 5 % 2 is 1, so 5 / 2 +
		// 1 gives 3 rows.
		return activity.items.size() % 2 > 0 ? activity.items.size() / 2 + 1 : activity.items.size() / 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int p, View cv, ViewGroup parent) {
		// A recycled row still shows whatever the last item left on it, so every visibility and
		// check state below is set on both branches.
		if(cv == null) cv = activity.getLayoutInflater().inflate(R.layout.myshelf_item, null);
		WebImageView imageLeft = (WebImageView)cv.findViewById(R.id.myshelf_item_img_left);
		WebImageView imageRight = (WebImageView)cv.findViewById(R.id.myshelf_item_img_right);
		TextView priceLeft = (TextView)cv.findViewById(R.id.myshelf_item_price_left);
		TextView priceRight = (TextView)cv.findViewById(R.id.myshelf_item_price_right);
		TextView titleLeft = (TextView)cv.findViewById(R.id.myshelf_item_title_left);
		TextView titleRight = (TextView)cv.findViewById(R.id.myshelf_item_title_right);
		TextView pointLeft = (TextView)cv.findViewById(R.id.myshelf_item_score_left);
		TextView pointRight = (TextView)cv.findViewById(R.id.myshelf_item_score_right);
		CheckBox checkLeft = (CheckBox)cv.findViewById(R.id.myshelf_item_check_left);
		CheckBox checkRight = (CheckBox)cv.findViewById(R.id.myshelf_item_check_right);
		LinearLayout llRight = (LinearLayout)cv.findViewById(R.id.myshelf_item_layout_right);
		LinearLayout llLeft = (LinearLayout)cv.findViewById(R.id.myshelf_item_layout_left);
		ImageView soldoutLeft = (ImageView)cv.findViewById(R.id.myshelf_item_soldout_left);
		ImageView soldoutRight = (ImageView) cv.findViewById(R.id.myshelf_item_soldout_rigth);


		//左
		GoodsModelItem modelItemLeft = (GoodsModelItem)activity.items.get(p * 2);
		imageLeft.setImageUrl(modelItemLeft.getImg());
		priceLeft.setText("￥" + modelItemLeft.getPrice());
		titleLeft.setText(modelItemLeft.getTitle());
		pointLeft.setText("积分：" + modelItemLeft.getPoint());

		if(modelItemLeft.isIsdown()){
			soldoutLeft.setVisibility(View.VISIBLE);
		}else{
			soldoutLeft.setVisibility(View.GONE);
		}
		llLeft.setTag(modelItemLeft);
		if(activity.source == 2 || activity.source == 4)
		{
			if(activity.selected.containsKey(modelItemLeft.getId()))
				checkLeft.setChecked(true);
			else
				checkLeft.setChecked(false);
		}
		else
			checkLeft.setChecked(true);
		checkLeft.setTag(modelItemLeft);
		//右
		if (p * 2 + 1 == activity.items.size()) {
			//若无右侧
			llRight.setVisibility(View.INVISIBLE);
		}
		else {
			// Reached only when index 2p+1 exists; with 5 items, row 2 has left index 4 and 2*2+1
			// equals 5, so that row hides the right cell instead. Visibility is restored here
			// because a recycled row may have been hidden.
			llRight.setVisibility(View.VISIBLE);
			GoodsModelItem modelItemRight = (GoodsModelItem)activity.items.get(p * 2 + 1);
			imageRight.setImageUrl(modelItemRight.getImg());
			priceRight.setText("￥" + modelItemRight.getPrice());
			titleRight.setText(modelItemRight.getTitle());
			pointRight.setText("积分：" + modelItemRight.getPoint());
			llRight.setTag(modelItemRight);
			if(modelItemRight.isIsdown()){
				soldoutRight.setVisibility(View.VISIBLE);
			}else{
				soldoutRight.setVisibility(View.GONE);
			}
			llRight.setTag(modelItemRight);
			if(activity.source == 2 || activity.source == 4)
			{
				if(activity.selected.containsKey(modelItemRight.getId()))
					checkRight.setChecked(true);
				else
					checkRight.setChecked(false);
			}
			else
				checkRight.setChecked(true);
			checkRight.setTag(modelItemRight);
		}

		// Listeners are rebuilt on every bind but hold only the adapter; the item each one acts on
		// comes from the view tags set above.
		llLeft.setOnClickListener(new ShelfLeftClickListener(this));
		llRight.setOnClickListener(new ShelfRightClickListener(this));

		checkLeft.setOnClickListener(new ShelfLeftCheckListener(this));
		checkRight.setOnClickListener(new ShelfRightCheckListener(this));

		return cv;
	}

}
