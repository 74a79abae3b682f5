package com.elbevel.handsome;

import android.widget.PopupWindow;

/**
 * Of the four callbacks, only onAnimationEnd reacts, and it dismisses the popup. onAnimationStart,
 * onAnimationCancel and onAnimationRepeat are intentionally empty no-ops.
 */
class PopupAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final HsBaseActivity activity;
    final PopupWindow popupWindow;

    PopupAnimationListener(HsBaseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
    }

    // Dismisses the popup once the animation has finished
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        popupWindow.dismiss();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
    }
}
