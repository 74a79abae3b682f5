/*
 * Opens NineForChooseActivity from the header's nine cell. Unlike the other header cells, it
 * passes nothing derived from requestCode.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseProductNineClickListener implements View.OnClickListener {
    final ChooseProductAdapter adapter;

    ChooseProductNineClickListener(ChooseProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NineForChooseActivity.start(this.adapter.activity);
    }
}
