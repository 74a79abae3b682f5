/*
 * Touch listener that dismisses the popup when a touch lands outside it, consuming that event.
 */
package com.elbevel.handsome;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupOutsideTouchListener implements View.OnTouchListener {

    PopupOutsideTouchListener(HsBaseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    private final HsBaseActivity activity;
    private final PopupWindow popupWindow;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_OUTSIDE dismisses the popup; every other action returns false, so the view's
        // normal touch handling continues.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
