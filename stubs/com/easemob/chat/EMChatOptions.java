// Stand-in for the Easemob IM SDK class EMChatOptions: chat settings (the stand-in has no chat rooms,
// so the owner-leave setting is only kept).
package com.easemob.chat;

public class EMChatOptions {
    boolean chatroomOwnerLeaveAllowed = true;

    public void allowChatroomOwnerLeave(boolean allowed) {
        chatroomOwnerLeaveAllowed = allowed;
    }
}
