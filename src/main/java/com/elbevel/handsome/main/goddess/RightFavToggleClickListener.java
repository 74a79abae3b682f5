/*
 * Toggles the favourite on the right goods of a grid row, mirroring the left-hand listener. It
 * shows the loading state, then records the goods' list index in the activity's clickedIndex. It
 * sends an unfavourite or favourite request according to the goods' current state, passing the
 * activity's handler for the response.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsGoodsModelItem;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class RightFavToggleClickListener implements View.OnClickListener {
	
	final GoddessProductGridAdapter adapter;
	final int position;

	RightFavToggleClickListener(GoddessProductGridAdapter aAdapter,int aPosition) {
		super();
		adapter = aAdapter;
		position = aPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showLoading();
		// The row's right goods is index 2p + 1, so row 3 records 7.
		adapter.activity.clickedIndex = position * 2 + 1;
		NsGoodsModelItem goodsItem = (NsGoodsModelItem) adapter.activity.itemList.get(adapter.activity.clickedIndex);
		if(AppConfig.currentUser.getSex().equals("0")){
			if (goodsItem.isFav()) {
				RequestExecutor.execute(new UnFavRequestModel(goodsItem.getGid(),"",""), 1, adapter.activity.handler);
			} else {
				RequestExecutor.execute(new FavRequestModel(goodsItem.getGid(),"","","","","1"), 1, adapter.activity.handler);
			}
		}else{
			if (goodsItem.isFav()) {
				RequestExecutor.execute(new UnFavRequestModel(goodsItem.getGid(),"",""), 1, adapter.activity.handler);
			} else {
				// The favourite request carries the goods' uid only when the current user's sex is
				// not "0".
				RequestExecutor.execute(new FavRequestModel(goodsItem.getGid(),"","",goodsItem.getUid(),"","1"), 1, adapter.activity.handler);
			}
		}
		
	}

}
