/*
 * Opens a chat when an entry of an AdapterView on CallingActivity is tapped. The chat id comes
 * from a hash of the entry's uid, and the uid, nickname and avatar are passed along with it.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.model.tools.CallBoyModelItem;

class CallingItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The tapped entry view must carry its CallBoyModelItem as its tag.
        CallBoyModelItem callboymodelitem = (CallBoyModelItem)view.getTag();
        // A 32-character hash leaves the 16 characters at indexes 8 through 23 after the substring
        // below.
        String s = (new HashUtil()).hash(callboymodelitem.getUid()).toLowerCase();
        // chat id: characters 8 to 24 of the lower-case hash
        String s1 = s.substring(8, s.length() <= 24 ? s.length() : 24);
        ChatActivity.startChat(callingActivity, s1, callboymodelitem.getUid(), callboymodelitem.getNickname(), callboymodelitem.getAvatar(), 3);
    }

    /**
     * Context used to start the chat; set once in the constructor.
     */
    final CallingActivity callingActivity;

    CallingItemClickListener( CallingActivity a)
    {
        callingActivity =a;
    }
}
