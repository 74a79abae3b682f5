/*
 * On a long press, opens the ContextMenu screen under request code 3, passing the row position and
 * the TXT type ordinal. It returns true so no plain click follows.
 */
package com.elbevel.handsome.chat;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;

    MessageLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ContextMenu.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.TXT.ordinal()), 3);
        return true;
    }
}
