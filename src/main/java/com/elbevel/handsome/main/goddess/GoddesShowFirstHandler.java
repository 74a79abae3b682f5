/*
 * Handles playback messages for the show screen's play button.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

class GoddesShowFirstHandler extends Handler {
	final GoddesShowActivity activity;
	
	GoddesShowFirstHandler(GoddesShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// When what == 1, it makes the voice animation one-shot and restores the stopped play
		// icon. Other codes are ignored.
		if (msg.what == 1) {
			activity.voiceAnimation.setOneShot(true);
			activity.playView.setBackgroundResource(R.drawable.chat_bottom_small_stop_playing_default);
		} 
	}
}
