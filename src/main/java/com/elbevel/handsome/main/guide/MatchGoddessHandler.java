/*
 * Handles messages for the match screen. Only what 1 acts: it switches the playing view to the
 * loading03 background.
 */
package com.elbevel.handsome.main.guide;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

class MatchGoddessHandler extends Handler {
	
	final MaleMatchGoddessActivity activity;
	
	MatchGoddessHandler(MaleMatchGoddessActivity activity){ 
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 1) {
			// The second loading animation is set to one-shot so it stops after its last frame.
			activity.loadingAnimation2.setOneShot(true);
			activity.playView.setBackgroundResource(R.drawable.loading03);
		}
	}
	
}
