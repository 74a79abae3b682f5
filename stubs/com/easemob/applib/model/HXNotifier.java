// Stand-in for the Easemob demo library (applib) class HXNotifier: posts the status-bar notification
// for new chat messages, vibrates and plays the notification tone (as EMChatOptions allow). A HXNotificationInfoProvider may
// supply the texts, icon and launch intent.
package com.easemob.applib.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EasyUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Posts chat notifications and alerts. onNewMsg handles one message: it returns early when the IM
 * marks the message silent, otherwise it notifies and then vibrates and plays the tone. onNewMesg
 * handles a batch: it counts every message but the last toward the sender and message totals, then
 * notifies and alerts once, for the last message only. The sender and message counts build up
 * across calls and feed the default "N contacts sent M messages" text. A provider, once set, may
 * override the ticker, title, text, icon and launch intent; any value it leaves null or 0 falls
 * back to the app's own.
 */
public class HXNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL = "chat";

    public interface HXNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    protected Context appContext;
    protected HXNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<String>();
    private int notifyNum;

    public void init(Context context) {
        appContext = context;
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    public synchronized void onNewMsg(EMMessage message) {
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        sendNotification(message, EasyUtils.isAppRunningForeground(appContext));
        viberateAndPlayTone(message);
    }

    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size() - 1; i++) {
            fromUsers.add(messages.get(i).getFrom());
            notifyNum++;
        }
        EMMessage last = messages.get(messages.size() - 1);
        sendNotification(last, false);
        viberateAndPlayTone(last);
    }

    protected void sendNotification(EMMessage message, boolean isForeground) {
        fromUsers.add(message.getFrom());
        notifyNum++;
        String appName = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        HXNotificationInfoProvider p = notificationInfoProvider;
        String ticker = p != null ? p.getDisplayedText(message) : null;
        if (ticker == null) {
            ticker = appName + ": " + (message.getBody() instanceof TextMessageBody
                    ? ((TextMessageBody) message.getBody()).getMessage() : message.getType().name());
        }
        String title = p != null ? p.getTitle(message) : null;
        String text = p != null ? p.getLatestText(message, fromUsers.size(), notifyNum) : null;
        int icon = p != null ? p.getSmallIcon(message) : 0;
        Intent intent = p != null ? p.getLaunchIntent(message) : null;
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(appContext.getPackageName());
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, appName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setSmallIcon(icon != 0 ? icon : appContext.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : appName)
                .setContentText(text != null ? text : fromUsers.size() + "个联系人发来" + notifyNum + "条消息")
                .setTicker(ticker)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFY_ID, builder.build());
    }

    /** message may be null (offline messages while a screen is open). */
    public void viberateAndPlayTone(EMMessage message) {
        if (message != null && EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        try {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && options.getNoticedByVibrate()) {
                vibrator.vibrate(new long[] {0, 180, 80, 120}, -1);
            }
            Ringtone tone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (tone != null && options.getNoticedBySound()) {
                tone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
