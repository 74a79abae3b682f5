/*
 * Timer callback that decrements the static countdown shared on MobileLoginActivity, then has that
 * activity update through countDown.
 */
package com.elbevel.handsome.account;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final MobileLoginActivity activity;

	CountdownTask(MobileLoginActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void run() {
        MobileLoginActivity.countdownSeconds--;
        activity.countDown();
    }
}
