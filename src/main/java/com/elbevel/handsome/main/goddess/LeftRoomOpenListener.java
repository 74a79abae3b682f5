/*
 * On a tap on the left room image, records that room's myItems position in editPosition, then
 * opens RoomActivity if the room has a photo, or the image picker if it has none.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.model.RoomModelItem;

class LeftRoomOpenListener implements View.OnClickListener {
    final RoomGridAdapter outer;
    final int index;

    LeftRoomOpenListener(RoomGridAdapter roomGridAdapter, int position) {
        outer = roomGridAdapter;
        index = position;
    }

    @Override
    public void onClick(View v) {
        // Row 1 maps to position 0 and row 2 to position 2; the value is set before either branch,
        // so it also holds when the picker opens.
        outer.outer.editPosition = (index - 1) * 2;
        RoomModelItem item = (RoomModelItem) outer.outer.myItems.get(outer.outer.editPosition);
        if(!TextUtils.isEmpty(item.getPhoto())){
        	RoomActivity.start(outer.outer, item.getId(), item.getTitle());
        }else{
        	outer.outer.openImagePicker();
        }
        
    }
}
