/*
 * When the popup closes, turns the fragment's add button back to its closed rotation, the reverse
 * of what PopupShowRunnable does.
 */
package com.elbevel.handsome.main.goddess;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final RoomListFragment outer;

    PopupDismissListener(RoomListFragment gogoFragment) {
        outer = gogoFragment;
    }

    @Override
    public void onDismiss() {
        outer.rotateAddButtonClose();
    }
}
