/*
 * Opens FansRoomActivity for the room stored as the clicked view's tag; RoomListAdapter puts each
 * right room on its count text before attaching this.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.RoomModelItem;

class RightRoomClickListener implements View.OnClickListener {
    final RoomListAdapter outer;

    RightRoomClickListener(RoomListAdapter roomListAdapter) {
        outer = roomListAdapter;
    }

    @Override
    public void onClick(View v) {
        RoomModelItem item = (RoomModelItem) v.getTag();
        FansRoomActivity.launch(outer.outer.activity, item.getId());
    }
}
