/*
 * Opens the selection picker through SelectForChooseActivity.start32 from the header's selection
 * cell, passing only the activity.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseProductSelectClickListener implements View.OnClickListener {
    final ChooseProductAdapter adapter;

    ChooseProductSelectClickListener(ChooseProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SelectForChooseActivity.start32(this.adapter.activity);
    }
}
