// Stand-in for the Easemob IM SDK class EMChatOptions: chat settings, whether new messages sound and
// vibrate (HXNotifier follows them) and the chat room owner-leave setting (the stand-in has no chat
// rooms, so that one is only kept).
package com.easemob.chat;

public class EMChatOptions {
    boolean chatroomOwnerLeaveAllowed = true;
    private boolean noticeBySound = true;
    private boolean noticeByVibrate = true;

    public void allowChatroomOwnerLeave(boolean allowed) {
        chatroomOwnerLeaveAllowed = allowed;
    }

    public boolean getNoticedBySound() {
        return noticeBySound;
    }

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public boolean getNoticedByVibrate() {
        return noticeByVibrate;
    }

    public void setNoticedByVibrate(boolean noticeByVibrate) {
        this.noticeByVibrate = noticeByVibrate;
    }
}
