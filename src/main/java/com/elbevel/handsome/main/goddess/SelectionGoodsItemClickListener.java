/*
 * Opens a product screen for the tagged goods item from the left half of a selection row. A sex of
 * "0" for the current user leads to ProductActivityNew.startForJump. Any other value leads to
 * MaleProductActivity.startByJid with the goods id and a user id. That id is taken from
 * activity.userId when it is set, or from the selection item's uid otherwise.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.GoodsModelItem;

class SelectionGoodsItemClickListener implements View.OnClickListener {
	final SelectionGoodsAdapter adapter;
	SelectionGoodsItemClickListener(SelectionGoodsAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem) v.getTag();
        if(AppConfig.currentUser.getSex().equals("0"))
            ProductActivityNew.startForJump(adapter.activity, adapter.activity.itemId, item.getId());
        else{
            // TextUtils.isEmpty treats both null and "" as unset, so either falls back to
            // item.getUid().
            if(TextUtils.isEmpty(adapter.activity.userId))
                MaleProductActivity.startByJid(adapter.activity, adapter.activity.itemId, item.getId(), adapter.activity.item.getUid());
            else
                MaleProductActivity.startByJid(adapter.activity, adapter.activity.itemId, item.getId(), adapter.activity.userId);
        }
	}

}
