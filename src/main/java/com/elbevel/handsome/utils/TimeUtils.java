/*
 * Calls a listener's toTime at a fixed interval. A daemon Timer thread posts message 2 to a
 * Handler, and the Handler calls the listener on the thread that created this object. That thread
 * needs a Looper.
 */
package com.elbevel.handsome.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUtils {

	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				mListener.toTime();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private TimeListener mListener;
	private Timer time = new Timer(true);
	private myTimerTask timerTask = new myTimerTask();

	public void setmListener(TimeListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * The period is second * 1000 ms, so 3 gives 3000 ms. A second value of 0 or less makes
	 * schedule throw IllegalArgumentException.
	 */
	public void execut(int second) {
		// 立即执行timerTask,以后每隔second秒执行一次timerTask
		time.schedule(timerTask, 0, second * 1000);
	}

	/** time任务处理 */
	private class myTimerTask extends TimerTask {
		@Override
		public void run() {
			Message message = new Message();
			message.what = 2;
			myHandler.sendMessage(message);
		}
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so calling execut after stop throws
	 * IllegalStateException.
	 */
	public void stop() {
		time.cancel();
		timerTask.cancel();
	}

	public interface TimeListener {
		void toTime();
	}
}
