/*
 * Runs on the handler's thread. On message 1 it makes the activity's voice animation play only
 * once and sets the current voice item's background to a fixed drawable. Any other message is
 * ignored.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.R;

	class AnimationStartHandler extends Handler {
		final ProductActivity activity;

		AnimationStartHandler(ProductActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				activity.voiceAnimation.setOneShot(true);
				activity.voiceItemView.setBackgroundResource(R.drawable.ic_voice_animation_blue_3);
			}
		}
	}
