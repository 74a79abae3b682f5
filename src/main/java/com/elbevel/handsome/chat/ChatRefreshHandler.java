/*
 * Runs on its Looper's thread and turns numbered messages into list updates for the system message
 * adapter whose fields it reads and writes. Codes 0 and 3 reload the adapter's message array from
 * its conversation and redraw. Code 1 scrolls a SystemMsgActivity list to its last row, and code 2
 * scrolls to the position in arg1. Other codes, or a host that is not a SystemMsgActivity, do
 * nothing.
 */
package com.elbevel.handsome.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;
import com.elbevel.handsome.message.SystemMsgActivity;

import java.util.List;

class ChatRefreshHandler extends Handler {
    final SystemMessageAdapter adapter;

    ChatRefreshHandler(SystemMessageAdapter adapter2) {
        this.adapter = adapter2;
    }

    /**
     * Rebuilds the adapter's array from the conversation's full message list, then notifies so
     * rows are drawn from the new array.
     */
    private void loadMessages() {
        List<EMMessage> msgs = this.adapter.conversation.getAllMessages();
        this.adapter.messages = (EMMessage[]) msgs.toArray(new EMMessage[this.adapter.conversation.getAllMessages().size()]);
        for (int i = 0; i < this.adapter.messages.length; i++) {
            this.adapter.conversation.getMessage(i);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
            case 3:
                loadMessages();
                return;
            case 1:
                if (this.adapter.activity instanceof SystemMsgActivity) {
                    ListView listView = ((SystemMsgActivity) this.adapter.activity).getListView();
                    // An empty array would give selection -1, so scrolling is skipped when nothing
                    // is loaded.
                    if (this.adapter.messages.length > 0) {
                        listView.setSelection(this.adapter.messages.length - 1);
                    }
                    return;
                }
                return;
            case 2:
                int position = message.arg1;
                if (this.adapter.activity instanceof SystemMsgActivity) {
                    ((SystemMsgActivity) this.adapter.activity).getListView().setSelection(position);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
