/*
 * Timer task that hands a VoiceTickRunnable to the UI thread each time it fires, so each firing
 * adds one to voiceLength.
 */
package com.elbevel.handsome.main.guide;

import java.util.TimerTask;

class VoiceTimerTask extends TimerTask {

	final FemaleGuideActivity activity;

	VoiceTimerTask(FemaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new VoiceTickRunnable(this));
	}

}
