package com.elbevel.handsome.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Installed on the pager only in the single-image case.
 */
class ConsumeTouchListener implements View.OnTouchListener {
    final ProductImageCallback callback;

    ConsumeTouchListener(ProductImageCallback callback) {
        this.callback = callback;
    }

    // Swallows every touch so the pager cannot be swiped.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
