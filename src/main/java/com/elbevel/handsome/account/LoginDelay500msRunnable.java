/*
 * Sleeps half a second off the UI thread, then sends message 1 to the activity's loginHandler,
 * which calls animateBallAndMountain. An interrupted sleep just sends the message early.
 */
package com.elbevel.handsome.account;

import android.os.Message;

class LoginDelay500msRunnable implements Runnable {
		final LoginDelay500msListener listener;

		LoginDelay500msRunnable(LoginDelay500msListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			Message message = new Message();
			message.what = 1;
			listener.loginActivity.loginHandler.sendMessage(message);
		}
}
