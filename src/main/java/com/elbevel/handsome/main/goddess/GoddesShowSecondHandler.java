/*
 * Handles voice playback messages for the show screen. Only what == 1 acts: it makes the voice
 * animation one-shot and resets the voice icon background.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

class GoddesShowSecondHandler extends Handler {
	final GoddesShowActivity activity;
	
	GoddesShowSecondHandler(GoddesShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.voiceAnimation.setOneShot(true);
			activity.voiceIcon.setBackgroundResource(R.drawable.chat_item_voice_playpause);
		}
	}
}
