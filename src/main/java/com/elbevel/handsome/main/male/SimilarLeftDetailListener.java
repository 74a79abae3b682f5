/*
 * Click handler on the left commission view that passes the good tagged on that view to the
 * activity's openTaokeDetail.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.model.GoodsModelItem;

class SimilarLeftDetailListener implements View.OnClickListener {

    final SimilarGridAdapter adapter;

    SimilarLeftDetailListener(SimilarGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        adapter.activity.openTaokeDetail(item);
    }

}
