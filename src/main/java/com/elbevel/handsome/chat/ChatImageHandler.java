/*
 * Handler that sets the chat activity's mode icon to the expression drawable indexed by msg.what,
 * then logs that index.
 */
package com.elbevel.handsome.chat;

import android.os.Handler;
import android.os.Message;

import com.elbevel.base.util.LogUtil;

class ChatImageHandler extends Handler {
	
    final ChatActivity activity;
    
    ChatImageHandler(ChatActivity activity) {
    	this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
        // msg.what must be a valid index into expressionDrawables.
        activity.modeIcon.setImageDrawable(activity.expressionDrawables[msg.what]);
        LogUtil.log("--------", "msg.what" + msg.what);
    }
}
