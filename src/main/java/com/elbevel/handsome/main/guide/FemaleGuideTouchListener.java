/*
 * Drives a hold-to-record voice button on the female guide screen. Pressing shows and starts the
 * wave, sets voiceLength to zero, begins recording to nsVoice.amr and schedules a one-second
 * repeating task. Releasing reads voiceLength as the recorded seconds: under one it discards the
 * take, otherwise it keeps it and swaps the record button for the replay controls. A cancel always
 * discards. All state lives on the shared activity.
 */
package com.elbevel.handsome.main.guide;

import android.view.MotionEvent;
import android.view.View;

class FemaleGuideTouchListener implements View.OnTouchListener {

	final FemaleGuideActivity activity;

	FemaleGuideTouchListener(FemaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only down, up and cancel are handled; moves and other actions fall through to the
		// default branch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.waveView.setVisibility(View.VISIBLE);
			activity.waveView.startWave();
			activity.voiceLength = 0;
			activity.voicePlayer.startRecording("nsVoice.amr");
			// Any earlier task is cancelled before a new one is scheduled, so only one ticks per
			// press. The first run is after 1000 ms, then every 1000 ms.
			if (activity.timer != null) {
				if (activity.timerTask != null) {
					activity.timerTask.cancel();
				}
				activity.timerTask = new VoiceTimerTask(activity);
				activity.timer.schedule(activity.timerTask, 1000, 1000);
			}
			break;

		case MotionEvent.ACTION_UP:
			// recordings shorter than one second are discarded
			if (activity.voiceLength < 1) {
				activity.voicePlayer.cancelRecording();
				if (activity.timerTask != null) {
					activity.timerTask.cancel();
				}
			} else {
				activity.voicePlayer.stopRecording();
				activity.recordLayout.setVisibility(View.VISIBLE);
				activity.voiceText.setText(activity.voiceLength + "\"");
				activity.recordButton.setVisibility(View.GONE);
				activity.waveView.stopWave();
				activity.timerTask.cancel();
				activity.replayLayout.setVisibility(View.VISIBLE);
				activity.replayLayout.startAnimation(activity.scaleAnimation);
			}
			// The wave is stopped and hidden on both release branches.
			activity.waveView.stopWave();
			activity.waveView.setVisibility(View.GONE);
			break;

		case MotionEvent.ACTION_CANCEL:
			activity.voicePlayer.cancelRecording();
			if (activity.timerTask != null) {
				activity.timerTask.cancel();
			}
			activity.waveView.stopWave();
			activity.waveView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own touch handling.
		return false;
	}

}
