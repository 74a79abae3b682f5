/*
 * Click handler on the right commission view that hands the good from the view tag to the
 * activity's openTaokeDetail.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.model.GoodsModelItem;

class SimilarRightDetailListener implements View.OnClickListener {

    final SimilarGridAdapter adapter;

    SimilarRightDetailListener(SimilarGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        adapter.activity.openTaokeDetail(item);
    }

}
