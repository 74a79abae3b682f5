/*
 * Starts RoomActivity with an empty id and title; RoomGridAdapter attaches it to the header row's
 * right cell.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class OpenEmptyRoomListener implements View.OnClickListener {
    final RoomGridAdapter outer;

    OpenEmptyRoomListener(RoomGridAdapter roomGridAdapter) {
        outer = roomGridAdapter;
    }


    @Override
    public void onClick(View v) {
        RoomActivity.start(outer.outer, "", "");
    }
}
