/*
 * Opens a product screen for the tagged goods item from the right half of a selection row. When
 * the current user's sex is "0", it calls ProductActivityNew.startForJump with the activity's
 * itemId and the goods id. Otherwise it calls MaleProductActivity.startByJid and adds a user id.
 * That id is activity.userId when non-empty and the selection item's uid otherwise.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.GoodsModelItem;

class SelectionGoodsImageClickListener implements View.OnClickListener {
    final SelectionGoodsAdapter adapter;
    SelectionGoodsImageClickListener(SelectionGoodsAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        // getSex must not return null, since equals is called on it.
        if(AppConfig.currentUser.getSex().equals("0"))
            ProductActivityNew.startForJump(adapter.activity, adapter.activity.itemId, item.getId());
        else{
            // When userId is null or empty, the uid comes from activity.item, so that item must be
            // loaded by then.
            if(TextUtils.isEmpty(adapter.activity.userId))
                MaleProductActivity.startByJid(adapter.activity, adapter.activity.itemId, item.getId(), adapter.activity.item.getUid());
            else
                MaleProductActivity.startByJid(adapter.activity, adapter.activity.itemId, item.getId(), adapter.activity.userId);
        }
    }
}
