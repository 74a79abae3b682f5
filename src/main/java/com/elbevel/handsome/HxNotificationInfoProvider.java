/*
 * Supplies notification content to the chat notifier. The displayed text is the message summary,
 * with short bracketed codes in text messages replaced, prefixed by the sender's nickname or
 * replaced by a push title. Tapping the notification launches SplashActivity in a new or reset
 * task. The latest text and title return null, and the small icon returns 0.
 */
package com.elbevel.handsome;

import android.content.Intent;

import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.elbevel.handsome.main.SplashActivity;
import com.elbevel.handsome.media.CommonUtils;

import org.json.JSONObject;

class HxNotificationInfoProvider implements HXNotifier.HXNotificationInfoProvider {
    final HsHxSdkHelper outer;

    HxNotificationInfoProvider(HsHxSdkHelper outer) {
        this.outer = outer;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        // 设置状态栏的消息提示，可以根据message的类型做相应提示
        String ticker = CommonUtils.getMessageSummary(message, outer.appContext);
        if (message.getType() == EMMessage.Type.TXT) {
            // Replaces each bracketed run of 2 or 3 characters; for example, "hi[ab]" becomes
            // "hi[表情]", while "[a]" and "[abcd]" stay unchanged.
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        JSONObject sender = null;
        try {
            // A missing or unreadable attribute prints the exception and leaves sender null.
            sender = message.getJSONObjectAttribute("sender");
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        JSONObject em_apns_ext = null;
        try {
            // A missing or unreadable attribute prints the exception and leaves em_apns_ext null.
            em_apns_ext = message.getJSONObjectAttribute("em_apns_ext");
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
		// When em_apns_ext exists, its em_push_title is the whole text. Otherwise the sender's
		// nickname is used, or an empty name when the sender attribute is missing.
		return em_apns_ext != null ? em_apns_ext.optString("em_push_title") : (sender != null ? sender.optString("nickname", "") : "") +"： " +  ticker;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        // 设置点击通知栏跳转事件
        Intent splashIntent = new Intent(outer.appContext, SplashActivity.class);


        // The launcher category and these flags bring an existing task forward, or start a new
        // one, from outside an activity.
        splashIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return splashIntent;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    @Override
    public String getTitle(EMMessage message) {
        //修改标题,这里使用默认
        return null;
    }
}
