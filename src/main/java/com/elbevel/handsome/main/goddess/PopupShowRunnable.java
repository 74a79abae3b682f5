/*
 * Rotates the add button open, then shows the popup at the top, lowered by avatarSize plus 46
 * scaled by density, for example 96 + 46 * 2 = 188.
 */
package com.elbevel.handsome.main.goddess;

import android.view.Gravity;

import com.elbevel.handsome.config.AppConfig;

class PopupShowRunnable implements Runnable {
    final RoomListFragment outer;

    PopupShowRunnable(RoomListFragment gogoFragment) {
        outer = gogoFragment;
    }

    @Override
    public void run() {
        outer.rotateAddButtonOpen();
        outer.popupWindow.showAtLocation(outer.popupView, Gravity.TOP, 0, (int) (AppConfig.avatarSize + 46 * AppConfig.density));
    }
}
