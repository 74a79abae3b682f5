/*
 * Closes RoomListFragment's popupWindow on click, which also fires any dismiss listener set on
 * that popup; popupWindow must exist before this listener runs.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

// dismiss the add popup dialog
class CloseDialogClickListener implements View.OnClickListener {
    final RoomListFragment outer;

    CloseDialogClickListener(RoomListFragment gogoFragment) {
        outer = gogoFragment;
    }

    @Override
    public void onClick(View v) {
        outer.popupWindow.dismiss();
    }
}
