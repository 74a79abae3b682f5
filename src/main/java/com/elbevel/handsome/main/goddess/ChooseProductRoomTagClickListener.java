/*
 * Does for a row's right cell what ChooseProductRoomClickListener does for the left. It reads the
 * cell's RoomModelItem tag and opens RoomForChooseActivity with its id and title. The mapping is
 * the same: requestCode 1 to 1, 2 to 4, 4 to 5, and anything else to 2.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.RoomModelItem;

class ChooseProductRoomTagClickListener implements View.OnClickListener {
    final ChooseProductAdapter adapter;

    ChooseProductRoomTagClickListener(ChooseProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set only when the row has a second item; otherwise the cell is invisible and
        // keeps whatever tag an earlier bind left.
        RoomModelItem roomModelItem = (RoomModelItem) v.getTag();
        if (this.adapter.activity.requestCode == 1) {
            RoomForChooseActivity.start(this.adapter.activity, 1, roomModelItem.getId(), roomModelItem.getTitle(), this.adapter.activity.requestCode);
        } else if (this.adapter.activity.requestCode == 2) {
            RoomForChooseActivity.start(this.adapter.activity, 4, roomModelItem.getId(), roomModelItem.getTitle(), this.adapter.activity.requestCode);
        } else if (this.adapter.activity.requestCode == 4) {
            RoomForChooseActivity.start(this.adapter.activity, 5, roomModelItem.getId(), roomModelItem.getTitle(), this.adapter.activity.requestCode);
        } else {
            RoomForChooseActivity.start(this.adapter.activity, 2, roomModelItem.getId(), roomModelItem.getTitle(), this.adapter.activity.requestCode);
        }
    }
}
