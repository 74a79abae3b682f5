/*
 * Opens a profile screen when a chat avatar is tapped. It reads the "sender" JSON attribute of the
 * bound message and picks one of two profile activities from the message direction and the current
 * user's sex field.
 */
package com.elbevel.handsome.chat;

import android.text.TextUtils;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.main.male.MaleShowActivity;

import org.json.JSONObject;

class AvatarClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final EMMessage message;

    AvatarClickListener(ChatAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        JSONObject system;
        // Any exception ends the click with no navigation. This includes a message without a
        // "sender" attribute.
        try {
            // For a sent message the current user's own profile opens, and only when the message
            // has a non-empty sender uid. A sex of "1" opens the male profile.
            if (this.message.direct == EMMessage.Direct.SEND) {
                if (!TextUtils.isEmpty(this.message.getJSONObjectAttribute("sender").optString("uid"))) {
                    if (AppConfig.currentUser.getSex().equals("1")) {
                        MaleShowActivity.start(this.adapter.activity, AppConfig.currentUser.getUid());
                    } else {
                        GoddesShowActivity.start(this.adapter.activity, AppConfig.currentUser.getUid());
                    }
                }
            } else if (!TextUtils.isEmpty((system = this.message.getJSONObjectAttribute("sender")).optString("uid"))) {
                if (AppConfig.currentUser.getSex().equals("1")) {
                    GoddesShowActivity.start(this.adapter.activity, system.optString("uid"));
                } else {
                    MaleShowActivity.start(this.adapter.activity, system.optString("uid"));
                }
            }
        } catch (Exception e) {
        }
    }
}
