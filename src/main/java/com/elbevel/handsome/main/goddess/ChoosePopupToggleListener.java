/*
 * Toggles the activity's popup window on each click. It dismisses the popup when it is showing and
 * otherwise shows it anchored at the top.
 */
package com.elbevel.handsome.main.goddess;

import android.view.Gravity;
import android.view.View;

import com.elbevel.handsome.config.AppConfig;

class ChoosePopupToggleListener implements View.OnClickListener {
    final SelectForChooseActivity activity;
    ChoosePopupToggleListener(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A click before the popup exists does nothing, so this listener needs no particular setup
        // order.
        if (activity.popupWindow != null) {
            if (activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            } else {
                // The y offset is 46 scaled by density plus avatarSize, truncated to int; density
                // 3.0 with avatarSize 60 gives 138 + 60 = 198.
                activity.popupWindow.showAtLocation(activity.popupView, Gravity.TOP, 0, (int) (46 * AppConfig.density + AppConfig.avatarSize));
            }
        }
    }
}
