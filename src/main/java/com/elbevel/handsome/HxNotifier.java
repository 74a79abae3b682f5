/*
 * Notifier that decides whether a new message raises a notification. Silent messages and messages
 * from ids in the model's disabled list are dropped. Otherwise it sends a notification, passing
 * false when the app is in the background and true when it is in the foreground, then vibrates and
 * plays a tone. The method is synchronized, so concurrent calls are handled one at a time.
 */
package com.elbevel.handsome;

import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.List;

class HxNotifier extends HXNotifier {
    final HsHxSdkHelper outer;

    HxNotifier(HsHxSdkHelper outer) {
        this.outer = outer;
    }

    @Override
    public synchronized void onNewMsg(EMMessage message) {
        if (!EMChatManager.getInstance().isSlientMessage(message)) {
            String chatUsename = null;
            List<String> notNotifyIds = null;
            // 判断消息是来自群聊还是单聊
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                // One-to-one chats are keyed by the sender; other chat types are keyed by the
                // message's recipient.
                chatUsename = message.getFrom();
                notNotifyIds = ((ChatSdkModel) outer.hxModel).getDisabledGroups();
            } else {
                chatUsename = message.getTo();
                notNotifyIds = ((ChatSdkModel) outer.hxModel).getDisabledIds();
            }

            // A null list means no ids are disabled, so every message passes this check.
            if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                // 判断app是否在后台

                if (!EasyUtils.isAppRunningForeground(appContext)) {
                    EMLog.d("DemoHXSDKHelper", "app is running in backgroud");
                    sendNotification(message, false);
                } else {
                    sendNotification(message, true);
                }
                // Runs for every message that passes the filters, in both foreground and
                // background.
                viberateAndPlayTone(message);
            }
        }
    }
}
