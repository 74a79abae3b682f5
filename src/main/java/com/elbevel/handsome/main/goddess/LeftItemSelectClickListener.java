/*
 * Plays the voice note of a left goods cell. It takes the goods from the clicked view's tag,
 * stores it and the cell's icon view in the activity, then calls playGoodsVoice.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.NsGoodsModelItem;

class LeftItemSelectClickListener implements View.OnClickListener {
	
	final GoddessProductGridAdapter adapter;
	final ImageView imageView;

	LeftItemSelectClickListener(GoddessProductGridAdapter aAdapter,ImageView aImageView) {
		super();
		adapter = aAdapter;
		imageView = aImageView;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.goodsItem = (NsGoodsModelItem) v.getTag();
		adapter.activity.playView = imageView;
		adapter.activity.playGoodsVoice();
	}

}
