/*
 * On a message whose what equals 1, makes the main screen's animation one-shot and resets the
 * animation view's background to the frame drawable; other messages do nothing.
 */
package com.elbevel.handsome.main.male;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

class AnimationHandler extends Handler {

	final MaleMainActivity mainActivity;

	AnimationHandler(MaleMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			mainActivity.animation.setOneShot(true);
			mainActivity.animationView.setBackgroundResource(R.drawable.frame);
		}
	}

}
