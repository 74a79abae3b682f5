/*
 * Long-pressing a conversation row opens a confirmation dialog, and confirming hands that row's
 * conversation to DeleteConversationListener for removal.
 */
package com.elbevel.handsome.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;

class ConversationLongClickListener implements AdapterView.OnItemLongClickListener{

    final ConversationListFragment fragment;

    ConversationLongClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is one below the list position, so a long press at position 3 reads
        // adapter item 2.
        final EMConversation conversation = (EMConversation) fragment.chatAdapter.getItem(position - 1);
        new AlertDialog.Builder(fragment.activity).setTitle("").setMessage("是否删除此回话?").setPositiveButton("取消", null).setNegativeButton("确定", new DeleteConversationListener(this, conversation)).show();
        return true;
    }
}
