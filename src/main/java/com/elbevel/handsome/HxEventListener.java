/*
 * Dispatches chat SDK events. New and offline messages either raise a notification, when
 * MainApplication tracks no open activities, or only vibrate and play a tone. Command messages are
 * re-sent as a local broadcast that CmdToastReceiver shows as a toast. Delivery and read
 * acknowledgements set flags on the message. The receiver is registered once, lazily, on the
 * application context and kept in a field, so later command messages reuse it.
 */
package com.elbevel.handsome;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

import java.util.List;

class HxEventListener implements EMEventListener {
    final HsHxSdkHelper outer;

    HxEventListener(HsHxSdkHelper outer) {
        this.outer = outer;
    }

    /**
     * Stays null until the first command message arrives, then holds the single registered
     * CmdToastReceiver.
     */
    private BroadcastReceiver receiver = null;

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only EMMessage payloads set message; any other payload type leaves it null.
        EMMessage message = null;
        if (event.getData() instanceof EMMessage) {
            message = (EMMessage) event.getData();
            EMLog.d("DemoHXSDKHelper", "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
        }

        switch (event.getEvent()) {
            case EventNewMessage:
                // An empty activity list means no page is open, so a status-bar notification is
                // raised instead of only a tone.
                if (((MainApplication) outer.appContext).getActivities().size() <= 0) {
                    //没有打开的页面时,通知栏提示新消息
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                } else {
                    HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
                }
                break;
            case EventOfflineMessage:
                //没有打开的页面时,通知栏提示新消息
                if (((MainApplication) outer.appContext).getActivities().size() <= 0) {
                    EMLog.d("DemoHXSDKHelper", "received offline messages");
                    // Offline events carry a list of messages, which goes to onNewMesg as a batch.
                    List<EMMessage> messages = (List<EMMessage>) event.getData();
                    HXSDKHelper.getInstance().getNotifier().onNewMesg(messages);
                } else {
                    HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
                }
                break;
            case EventNewCMDMessage: {
                EMLog.d("DemoHXSDKHelper", "收到透传消息");
                //获取消息body
                CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
                final String action = cmdMsgBody.action;//获取自定义action

                EMLog.d("DemoHXSDKHelper", String.format("透传消息：action:%s,message:%s", action, message.toString()));
                final String str = outer.appContext.getString(R.string.receive_the_passthrough);

                final String CMD_TOAST_BROADCAST = "easemob.demo.cmd.toast";
                IntentFilter cmdFilter = new IntentFilter(CMD_TOAST_BROADCAST);

                // The filter is built on every command message but used only on this first
                // registration.
                if (receiver == null) {
                    receiver = new CmdToastReceiver(this);
                    outer.appContext.registerReceiver(receiver, cmdFilter);
                }

                Intent broadcastIntent = new Intent(CMD_TOAST_BROADCAST);
                // The toast text is the localised receive string with the command's action
                // appended.
                broadcastIntent.putExtra("cmd_value", str + action);
                // The null permission means any receiver matching the action gets this broadcast.
                outer.appContext.sendBroadcast(broadcastIntent, null);

                break;
            }
            case EventDeliveryAck:
                // Marks the message as delivered when the delivery acknowledgement arrives.
                message.setDelivered(true);
                break;
            case EventReadAck:
                // Marks the message as acknowledged when the read receipt arrives.
                message.setAcked(true);
                break;

            default:
                break;
        }

    }
}
