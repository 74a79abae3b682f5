/*
 * Runs on the Timer's own thread and posts a RecordTickRunnable to the UI thread on each tick, so
 * voiceLength is only changed there.
 */
package com.elbevel.handsome.main.goddess;

import java.util.TimerTask;

	  class RecordTimerTask extends TimerTask {
		final PublishGoodActivity activity;
		RecordTimerTask(PublishGoodActivity publishgoodactivity)
		{
			activity = publishgoodactivity;
		}

		public void run() {
			activity.runOnUiThread(new RecordTickRunnable(this));
		}
	  }
