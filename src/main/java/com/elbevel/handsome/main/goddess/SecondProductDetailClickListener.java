/*
 * Opens the detail screen for the right goods of a grid row. Rather than keeping the item, it
 * reads index 2p + 1 from itemList at click time. The current user's sex picks ProductActivityNew
 * for "0", or MaleProductActivity with the activity's userId otherwise.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.NsGoodsModelItem;

class SecondProductDetailClickListener implements View.OnClickListener {
	
	final GoddessProductGridAdapter adapter;
	final int position;

	SecondProductDetailClickListener(GoddessProductGridAdapter aAdapter,int aPosition) {
		super();
		adapter = aAdapter;
		position = aPosition;
	}

	@Override
	public void onClick(View v) {
		if(AppConfig.currentUser.getSex().equals("0")){
			// Row 2 reads index 2 * 2 + 1 = 5.
			ProductActivityNew.startForScene(adapter.activity, ((NsGoodsModelItem) adapter.activity.itemList.get(position * 2 + 1)).getmSid(),"");
		}else{
			MaleProductActivity.startBySceneId(adapter.activity, ((NsGoodsModelItem) adapter.activity.itemList.get(position * 2 + 1)).getmSid(), "",adapter.activity.userId);
		}
	}

}
