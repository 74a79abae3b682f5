/*
 * Click handler that shows the top layout again and hides the input layout, undoing the visibility
 * change made by the subtype click listeners.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class StartCallToggleListener implements View.OnClickListener {

    final StartCallDialog dialog;

    StartCallToggleListener(StartCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.topLayout.setVisibility(View.VISIBLE);
        dialog.inputLayout.setVisibility(View.GONE);
    }

}
