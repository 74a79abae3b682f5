package com.elbevel.handsome;

import android.widget.PopupWindow;

/**
 * Of the four callbacks, only b reacts, and it dismisses the popup. a, c and d are intentionally
 * empty no-ops.
 */
class PopupAnimationListener implements com.a.a.b_2 {

    final HsBaseActivity activity;
    final PopupWindow popupWindow;

    PopupAnimationListener(HsBaseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
    }

    // Dismisses the popup once the animation has finished
    @Override
    public void b(com.a.a.a_2 animation) {
        popupWindow.dismiss();
    }

    @Override
    public void c(com.a.a.a_2 animation) {
    }

    @Override
    public void d(com.a.a.a_2 animation) {
    }
}
