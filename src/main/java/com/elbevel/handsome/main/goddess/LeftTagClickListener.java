/*
 * Opens RoomActivity with the id and title of the room tagged on the clicked view; RoomGridAdapter
 * tags each left count text with its room.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.RoomModelItem;

class LeftTagClickListener implements View.OnClickListener {
    final RoomGridAdapter outer;

    LeftTagClickListener(RoomGridAdapter roomGridAdapter) {
        outer = roomGridAdapter;
    }

    @Override
    public void onClick(View v) {
        RoomModelItem item = (RoomModelItem) v.getTag();
        RoomActivity.start(outer.outer, item.getId(), item.getTitle());
    }
}
