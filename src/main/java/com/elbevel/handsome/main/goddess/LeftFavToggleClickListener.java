/*
 * Toggles the favourite on the left goods of a grid row. It shows the loading state and records
 * the goods' list index in the activity's clickedIndex. It then sends an unfavourite request if
 * the goods is already a favourite, and a favourite request otherwise, passing the activity's
 * handler for the response.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.NsGoodsModelItem;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;

class LeftFavToggleClickListener implements View.OnClickListener {
	
	final GoddessProductGridAdapter adapter;
	final int position;

	LeftFavToggleClickListener(GoddessProductGridAdapter aAdapter,int aPosition) {
		super();
		adapter = aAdapter;
		position = aPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showLoading();
		// The row's left goods is index 2p, so row 3 records 6.
		adapter.activity.clickedIndex = position * 2;
		NsGoodsModelItem goodsItem = (NsGoodsModelItem) adapter.activity.itemList.get(adapter.activity.clickedIndex);
		if(AppConfig.currentUser.getSex().equals("0")){
			if(goodsItem.isFav()){
				RequestExecutor.execute(new UnFavRequestModel(goodsItem.getGid(),"",""), 1, adapter.activity.handler);
			}else{
				RequestExecutor.execute(new FavRequestModel(goodsItem.getGid(),"","","","","1"), 1, adapter.activity.handler);
			}
		}else{
			if(goodsItem.isFav()){
				RequestExecutor.execute(new UnFavRequestModel(goodsItem.getGid(),"",""), 1, adapter.activity.handler);
			}else{
				// The favourite request carries the goods' uid only when the current user's sex is
				// not "0"; the unfavourite request is the same in both branches.
				RequestExecutor.execute(new FavRequestModel(goodsItem.getGid(),"","",goodsItem.getUid(),"","1"), 1, adapter.activity.handler);
			}
		}
	}

}
