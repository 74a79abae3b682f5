/*
 * Background runnable that sleeps about one second, carrying on early if interrupted, then sends a
 * message with what set to 3 to the activity's loginHandler.
 */
package com.elbevel.handsome.account;

import android.os.Message;

class LoginStepTwoTask implements Runnable {

	final LoginStepTwoListener listener;

	LoginStepTwoTask(LoginStepTwoListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ignored) {
		}
		Message msg = new Message();
		msg.what = 3;
		listener.activity.loginHandler.sendMessage(msg);
	}

}
