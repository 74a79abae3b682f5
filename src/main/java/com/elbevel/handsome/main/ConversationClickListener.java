/*
 * Opens a conversation from the message list. A conversation whose user name matches a code
 * derived from a fixed string goes to the system message page. Any other conversation opens a chat
 * screen with the other party's id, nickname and avatar. The other party is read from the last
 * message's sender attribute, or from its target when the current user sent it. The activity's
 * group item list is the fallback when that attribute can't be read.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.message.SystemMsgActivity;
import com.elbevel.handsome.model.GroupPeopleModelItem;

import org.json.JSONObject;

class ConversationClickListener implements AdapterView.OnItemClickListener {
	final MsgGroupActivity activity;

	ConversationClickListener(MsgGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = (EMConversation) activity.adapter.getItem(position - 1);
		String onepe = "666";
		String result = new HashUtil().hash(onepe).toLowerCase();
		// Takes characters 8 up to 24 of the lowercase hash, or up to its end when it is shorter,
		// so the code is at most 16 characters long.
		String fb_codes = result.substring(8, result.length() > 24 ? 24: result.length());
		//系统消息会话打开系统消息页
		if(!conversation.getUserName().equals(fb_codes)){
			JSONObject sender = null;
			
			// An exception is printed and swallowed here. If the first read throws, sender stays
			// null and the group item fallback below is used. If the target read throws, sender
			// keeps the sender attribute.
			try {
				sender = conversation.getLastMessage().getJSONObjectAttribute("sender");
				if(AppConfig.currentUser.getUid().equals(sender.optString("uid"))){
					sender = conversation.getLastMessage().getJSONObjectAttribute("target");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(sender == null){
				// The fallback takes the party's uid, nickname and avatar from the group item at
				// this row position.
				GroupPeopleModelItem item = (GroupPeopleModelItem) activity.groupItems.get(position);
				ChatActivity.startChat(activity, conversation.getUserName(), item.getUid(), item.getNickname(), item.getAvatar(), 2);
			}else{
				ChatActivity.startChat(activity, conversation.getUserName(), sender.optString("uid"), sender.optString("nickname"), sender.optString("avatar"), 2);
			}
			
		}else{
			SystemMsgActivity.start(activity, conversation.getUserName());
			// Sets the shared AppConfig flag once the system message page has been started.
			AppConfig.hasPermission = true;
		}
	}
}
