/*
 * Closes the fragment's popupWindow and consumes the event when a touch lands outside it; any
 * other touch returns false so the popup handles it normally.
 */
package com.elbevel.handsome.main.goddess;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final RoomListFragment outer;

    TouchDismissListener(RoomListFragment gogoFragment) {
        outer = gogoFragment;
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
