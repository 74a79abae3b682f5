/*
 * Background runnable that sleeps about one second, then sends a message with what set to 2 to the
 * activity's loginHandler.
 */
package com.elbevel.handsome.account;

import android.os.Message;

class LoginStepOneTask implements Runnable {

	final LoginStepOneListener listener;

	LoginStepOneTask(LoginStepOneListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ignored) {
		}
		Message msg = new Message();
		msg.what = 2;
		listener.activity.loginHandler.sendMessage(msg);
	}

}
