/*
 * Runs on a background thread, waits about one second, then posts message 4 to the activity's
 * loginHandler, which starts the plane animation. An interrupt only shortens the wait.
 */
package com.elbevel.handsome.account;

import android.os.Message;

class LoginDelay1sRunnable implements Runnable {
		final LoginPlatformListener listener;

		LoginDelay1sRunnable(LoginPlatformListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}

			Message msg = new Message();
			msg.what = 4;
			listener.loginActivity.loginHandler.sendMessage(msg);
		}
}
