/*
 * Sends an unfavourite request for the right goods of a room row. It shows loading and stores the
 * goods index in selectedIndex. The request is built from that goods id and the activity's room
 * id, and the reply goes to the activity's handler.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class RightUnFavClickListener implements View.OnClickListener {

	final GoodsRowAdapter adapter;
	final int position;
	
	RightUnFavClickListener(GoodsRowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.activity.showLoading();
		// The right goods of row 3 is index 7. The index is set before the request, so it is in
		// place when the reply arrives.
		adapter.activity.selectedIndex = position * 2 + 1;

		UnFavRequestModel model = new UnFavRequestModel(
				((GoodsModelItem) adapter.activity.goodsList.get(adapter.activity.selectedIndex)).getId(), 
				adapter.activity.roomId, "");

		RequestExecutor.execute(model, 1,
				adapter.activity.handler);
	}
}
