/*
 * Item-click handler for the photo grid. Only the first cell on the user's own profile, the
 * add-photo cell, reacts, by calling dialog.pickImage(); all other taps do nothing.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoDialog dialog;

    PhotoItemClickListener(PhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0 && dialog.isOwnProfile) {
            dialog.pickImage();
        }

    }
}
