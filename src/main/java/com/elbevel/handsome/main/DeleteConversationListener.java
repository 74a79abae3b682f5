/*
 * Runs when the delete dialog's confirming button is pressed. It removes the conversation from the
 * chat manager, its invite records from the local database and its row from the adapter. It then
 * refreshes the list and the host activity's unread count.
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.database.InviteMessageDao;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.male.MaleMainActivityNew;

class DeleteConversationListener implements DialogInterface.OnClickListener {
    final ConversationLongClickListener parent;
    final  EMConversation conversation;

    DeleteConversationListener(ConversationLongClickListener parent, EMConversation conversation) {
        this.parent = parent;
        this.conversation = conversation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EMChatManager.getInstance().deleteConversation(conversation.getUserName(), true);
        InviteMessageDao dao = new InviteMessageDao(parent.fragment.getActivity());
        dao.deleteByUsername(conversation.getUserName());
        parent.fragment.chatAdapter.remove(conversation);
        parent.fragment.refreshOnUiThread();
        // The host activity type follows the current user's sex code: "0" means
        // GoddesMainActivityNew and anything else means MaleMainActivityNew, and the cast fails if
        // the fragment sits in any other activity.
        if (AppConfig.currentUser.getSex().equals("0")) {
            ((GoddesMainActivityNew) parent.fragment.getActivity()).refreshUnreadCount();
        } else {
            ((MaleMainActivityNew) parent.fragment.getActivity()).refreshUnreadCount();
        }
    }
}
