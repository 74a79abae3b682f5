/*
 * Turns press-and-hold on the voice button into a recording for PublishGoodActivity. A press
 * starts the wave animation and the recorder, and schedules a RecordTimerTask that counts seconds
 * into voiceLength. A release under one second discards the clip, a longer one keeps it and shows
 * its length, and a cancel discards it. Returning false leaves each event to the view's own touch
 * handling.
 */
package com.elbevel.handsome.main.goddess;

import android.view.MotionEvent;
import android.view.View;

	class VoiceTouchListener implements View.OnTouchListener {
		final PublishGoodActivity activity;
		VoiceTouchListener(PublishGoodActivity publishgoodactivity)
		{
			activity = publishgoodactivity;
		}

		public boolean onTouch(View view, MotionEvent motionevent) {
			switch (motionevent.getAction()) {
			case MotionEvent.ACTION_DOWN:
                activity.waveView.setVisibility(View.VISIBLE);
                activity.waveView.startWave();
                activity.voiceLength = 0;
                activity.voiceRecorder.startRecording("goodVoice.amr");
                // No ticking is scheduled without a timer. A cancelled TimerTask cannot be
                // scheduled again, so the old task is cancelled and a new one is made on each
                // press.
                if (activity.timer != null)
                {
                    if(activity.uploadHelper != null)
                        activity.uploadHelper.cancel();
                	activity.uploadHelper = new RecordTimerTask(activity);
                    activity.timer.schedule(activity.uploadHelper, 1000L, 1000L);
                }
                break;
			case MotionEvent.ACTION_UP:
                if (activity.uploadHelper != null)
                    activity.uploadHelper.cancel();
                // The first tick comes 1000 ms after the press, so voiceLength is still 0 after a
                // shorter hold and the clip is dropped. After a 3 s hold the hint reads 3".
                if (activity.voiceLength < 1)
                {
                    activity.voiceRecorder.cancelRecording();
                } else
                {
                    activity.voiceRecorder.stopRecording();
                    activity.voiceLayout.setVisibility(View.VISIBLE);
                    activity.voiceHint.setText((new StringBuilder()).append(activity.voiceLength).append("\"").toString());
                    activity.voiceButton.setVisibility(View.GONE);
                    activity.waveView.stopWave();
                }
                activity.waveView.stopWave(); 
                activity.waveView.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (activity.uploadHelper != null)
                    activity.uploadHelper.cancel();
                activity.voiceLength = 0;
                activity.voiceRecorder.cancelRecording();
                activity.waveView.stopWave();
                activity.waveView.setVisibility(View.GONE);
                break;
			}
			return false;
		}
	}
