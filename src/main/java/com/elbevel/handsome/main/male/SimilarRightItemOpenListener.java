/*
 * Opens the goods info page using the info link of the good tagged on the right half of the
 * clicked grid row.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.web.GoodInfoActivity;

class SimilarRightItemOpenListener implements View.OnClickListener {

    final SimilarGridAdapter adapter;

    SimilarRightItemOpenListener(SimilarGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        GoodInfoActivity.start(adapter.activity, item.getInfo_link());
    }

}
