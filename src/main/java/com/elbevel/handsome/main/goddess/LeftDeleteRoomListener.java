/*
 * Deletes the left room of a grid row by turning the row index into its myItems position.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.DelRoomRequestModel;

class LeftDeleteRoomListener implements View.OnClickListener {
    final RoomGridAdapter outer;
    final int index;

    LeftDeleteRoomListener(RoomGridAdapter roomGridAdapter, int position) {
        outer = roomGridAdapter;
        index = position;
    }

    @Override
    public void onClick(View v) {
        // Row 0 is the header, so for example row 3 maps to (3 - 1) * 2 = 4.
        outer.outer.deletePosition = (index - 1) * 2;
        // deletePosition is set before the request so the fragment holds the position of the room
        // being removed.
        outer.outer.sendRoomRequest(new DelRoomRequestModel(((RoomModelItem) outer.outer.myItems.get(outer.outer.deletePosition)).getId()));
    }
}
