/*
 * Opens the detail screen for the goods captured at bind time, chosen by the current user's sex.
 * "0" starts ProductActivityNew for the goods' scene id; any other value starts
 * MaleProductActivity with the same scene id and the activity's userId.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.NsGoodsModelItem;

class ProductDetailClickListener implements View.OnClickListener {
	
	final GoddessProductGridAdapter adapter;
	final NsGoodsModelItem item;

	ProductDetailClickListener(GoddessProductGridAdapter aAdapter,NsGoodsModelItem aItem) {
		super();
		adapter = aAdapter;
		item = aItem;
	}

	@Override
	public void onClick(View v) {
		if(AppConfig.currentUser.getSex().equals("0")){
			ProductActivityNew.startForScene(adapter.activity, item.getmSid(),"");
		}else{
			MaleProductActivity.startBySceneId(adapter.activity, item.getmSid(), "", adapter.activity.userId);
		}
	}

}
