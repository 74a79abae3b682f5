package com.elbevel.handsome.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the frame tasks FrameDispatcher posts (what 1000, the task in obj) on the main thread.
 */
class FrameHandler extends Handler {

	FrameHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000 && msg.obj instanceof Runnable) {
			((Runnable) msg.obj).run();
		}
	}
}
