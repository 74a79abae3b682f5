/*
 * Adds one to FemaleGuideActivity's voiceLength; VoiceTimerTask runs it on the UI thread.
 */
package com.elbevel.handsome.main.guide;

class VoiceTickRunnable implements Runnable {

	final VoiceTimerTask timerTask;

	VoiceTickRunnable(VoiceTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		this.timerTask.activity.voiceLength++;
	}

}
