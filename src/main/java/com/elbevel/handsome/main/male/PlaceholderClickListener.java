/*
 * Click listener with an empty onClick that stores the given BuyRecordAdapter in a final field.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

    final BuyRecordAdapter fragment;

    PlaceholderClickListener(BuyRecordAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }

}
