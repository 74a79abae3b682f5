/*
 * Click listener whose onClick takes no action; it keeps the BuyRecordAdapter passed to it in a
 * final field.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final BuyRecordAdapter fragment;

    NoOpClickListener(BuyRecordAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }

}
