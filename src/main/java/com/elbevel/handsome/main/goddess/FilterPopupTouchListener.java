/*
 * Closes the filter popup and consumes the event when a touch lands outside it; any other touch
 * returns false so the popup handles it as usual.
 */
package com.elbevel.handsome.main.goddess;

import android.view.MotionEvent;
import android.view.View;

class FilterPopupTouchListener implements View.OnTouchListener {
    final ProductHouseActivity outer;

    FilterPopupTouchListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            outer.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
