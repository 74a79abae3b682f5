/*
 * A timer task that, on each tick, decrements the static countdownSeconds of
 * MobileLoginActivityNew on the timer thread and then asks the activity to refresh through
 * countDown.
 */
package com.elbevel.handsome.account;

import java.util.TimerTask;

class MobileLoginCountdownTask extends TimerTask {
	final MobileLoginActivityNew mobileLoginActivity;

	MobileLoginCountdownTask(MobileLoginActivityNew mobileLoginActivity) {
		this.mobileLoginActivity = mobileLoginActivity;
	}

	@Override
	public void run() {
		MobileLoginActivityNew.countdownSeconds--;
		mobileLoginActivity.countDown();
	}
}
