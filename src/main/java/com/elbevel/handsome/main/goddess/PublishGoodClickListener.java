/*
 * Copies the activity's selectedProduct into a new GoodsModelItem: gid as id, info as title, plus
 * photo and price. It then starts PublishGoodActivity with that item, so a gallery selection must
 * have set selectedProduct first.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.GoodsModelItem;

class PublishGoodClickListener implements View.OnClickListener {
	final LoginPublishGoodActivity activity;
	PublishGoodClickListener(LoginPublishGoodActivity aActivity) {
		super();
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		GoodsModelItem goodsItem = new GoodsModelItem();
		goodsItem.setId(activity.selectedProduct.getGid());
		goodsItem.setPhoto(activity.selectedProduct.getPhoto());
		goodsItem.setTitle(activity.selectedProduct.getInfo());
		goodsItem.setPrice(activity.selectedProduct.getPrice());
		PublishGoodActivity.start(activity, goodsItem);
	}

}
