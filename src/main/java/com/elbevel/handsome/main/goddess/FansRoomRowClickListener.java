/*
 * Opens a product screen for the fans room item tagged on a row's second cell, choosing the screen
 * by the current user's sex value.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.RoomGoodsModelItem;

class FansRoomRowClickListener implements View.OnClickListener {
	final FansRoomGridAdapter adapter;
	
	FansRoomRowClickListener(FansRoomGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		RoomGoodsModelItem item = (RoomGoodsModelItem) v.getTag();
		// A value of "0" passes only the item id; other values go to MaleProductActivity along
		// with the item's uid.
		if (AppConfig.currentUser.getSex().equals("0")) {
			ProductActivityNew.startForScene(adapter.activity, "", item.getId());
		} else {
			MaleProductActivity.startBySceneId(adapter.activity, "", item.getId(), item.getUid());
		}
	}
}
