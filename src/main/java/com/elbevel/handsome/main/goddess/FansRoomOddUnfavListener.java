/*
 * Handles the close button on a row's second cell. It records index 2n+1 on the activity and sends
 * an unfavourite request for that item.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class FansRoomOddUnfavListener implements View.OnClickListener {
	final FansRoomGridAdapter adapter;
	final int position;
	
	FansRoomOddUnfavListener(FansRoomGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showLoading();
		adapter.activity.selectedPosition = position * 2 + 1;
		// For example, row 2 gives index 5. The request goes out only when the index is not above
		// items.size(), but loading is shown either way.
		if (adapter.activity.selectedPosition <= adapter.activity.items.size()) {
			RequestExecutor.execute(new UnFavRequestModel(((RoomGoodsModelItem) adapter.activity.items.get(adapter.activity.selectedPosition)).getId(), "", ""), 1, adapter.activity.handler);
		}
	}
}
