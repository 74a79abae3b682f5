/*
 * Click listener that dismisses the given popup window on any click.
 */
package com.elbevel.handsome;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseClickListener implements View.OnClickListener {

    PopupCloseClickListener(HsBaseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    final HsBaseActivity activity;
    final PopupWindow popupWindow;

    @Override
    public void onClick(View v) {
        // dismiss also triggers any dismiss listener set on the popup, such as
        // PopupDismissCleanupListener.
        popupWindow.dismiss();
    }
}
