/*
 * Handles the close button on a row's first cell. It shows loading, records the item's index on
 * the activity, and sends an unfavourite request for that item's id.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class FansRoomEvenUnfavListener implements View.OnClickListener {
	final FansRoomGridAdapter adapter;
	final int position;
	
	FansRoomEvenUnfavListener(FansRoomGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showLoading();
		// The index is 2n; for example, row 3 maps to items index 6. It is stored on the activity
		// before the request is sent.
		adapter.activity.selectedPosition = position * 2;
		RequestExecutor.execute(new UnFavRequestModel(((RoomGoodsModelItem) adapter.activity.items.get(adapter.activity.selectedPosition)).getId(), "", ""), 1, adapter.activity.handler);
	}
}
