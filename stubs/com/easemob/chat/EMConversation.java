// Stand-in for the Easemob IM SDK class EMConversation: the messages exchanged with one peer,
// oldest first. All of them are in the local store; getAllMessages() is the part loaded into
// memory (always the newest ones), which loadMoreMsgFromDB extends page by page.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat }

    private final String userName;
    final List<EMMessage> stored = new ArrayList<EMMessage>();
    private final List<EMMessage> loaded = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public List<EMMessage> getAllMessages() {
        return loaded;
    }

    public int getMsgCount() {
        return loaded.size();
    }

    public int getAllMsgCount() {
        return stored.size();
    }

    /** Loads up to pageSize messages older than the oldest loaded one (startMsgId) and returns them. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size() - loaded.size();
        List<EMMessage> page = new ArrayList<EMMessage>(stored.subList(Math.max(0, end - pageSize), end));
        loaded.addAll(0, page);
        return page;
    }

    /** Makes at least the newest count messages loaded. */
    void loadNewest(int count) {
        if (loaded.size() < count) {
            loadMoreMsgFromDB(null, count - loaded.size());
        }
    }

    public void addMessage(EMMessage message) {
        if (find(message.getMsgId()) == null) {
            stored.add(message);
            loaded.add(message);
            EMChatManager.getInstance().save();
        }
    }

    public EMMessage getMessage(int position) {
        return loaded.get(position);
    }

    public void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            stored.remove(message);
            loaded.remove(message);
            EMChatManager.getInstance().save();
        }
    }

    public EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.unread = false;
        }
        EMChatManager.getInstance().save();
    }

    void clear() {
        stored.clear();
        loaded.clear();
    }

    EMMessage find(String msgId) {
        for (EMMessage message : stored) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}
