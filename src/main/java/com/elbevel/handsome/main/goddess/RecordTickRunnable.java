/*
 * Adds one to the activity's voiceLength. RecordTimerTask posts it to the UI thread on each tick.
 */
package com.elbevel.handsome.main.goddess;

	  class RecordTickRunnable implements Runnable {
		final RecordTimerTask task;
		RecordTickRunnable(RecordTimerTask recordtimertask)
		{
			task = recordtimertask;
		}

		public void run() {
			task.activity.voiceLength = 1 + task.activity.voiceLength;
		}
	  }
