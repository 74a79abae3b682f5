/*
 * Opens a chat with the person behind a tapped result row. The item comes from the row's tag,
 * which CallingResultAdapter sets, and the chat id is cut from a hash of the item's uid.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.model.tools.CallBoyModelItem;

class CallingResultItemClickListener implements AdapterView.OnItemClickListener {
    final CallingResultActivity activity;

    CallingResultItemClickListener(CallingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        CallBoyModelItem modelItem = (CallBoyModelItem) v.getTag();
        // The hash is lowercased before slicing. A 32-character hash yields the 16 characters at
        // indices 8 to 23, and a 20-character one yields indices 8 to 19. The hash must be at
        // least 8 characters long for substring to succeed.
        String chatID = new HashUtil().hash(modelItem.getUid()).toLowerCase();
        // The chat id is the lowercase hash from index 8 up to index 24
        ChatActivity.startChat(this.activity, chatID.substring(8, chatID.length() > 24 ? 24 : chatID.length()), modelItem.getUid(), modelItem.getNickname(), modelItem.getAvatar(), 3);
    }
}
