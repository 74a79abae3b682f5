/*
 * Starts MyShelfActivity from the fragment's host activity; RoomGridAdapter attaches this to the
 * header row's left cell.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Intent;
import android.view.View;

class MyShelfClickListener implements View.OnClickListener {
    final RoomGridAdapter outer;

    MyShelfClickListener(RoomGridAdapter roomGridAdapter) {
        outer = roomGridAdapter;
    }

    @Override
    public void onClick(View v) {
        outer.outer.activity.startActivity(new Intent(outer.outer.activity, MyShelfActivity.class));
    }
}
