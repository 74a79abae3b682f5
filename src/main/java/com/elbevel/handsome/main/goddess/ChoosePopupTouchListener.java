/*
 * Closes the activity's popup when a touch lands outside it, and leaves every other touch to
 * normal handling.
 */
package com.elbevel.handsome.main.goddess;

import android.view.MotionEvent;
import android.view.View;

class ChoosePopupTouchListener implements View.OnTouchListener {
    final SelectForChooseActivity activity;
    ChoosePopupTouchListener(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes only the outside touch; false lets the popup's own views receive
        // other touches. popupWindow must already exist here, since it is not null-checked.
        if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
            activity.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
