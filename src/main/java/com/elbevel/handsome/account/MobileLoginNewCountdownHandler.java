/*
 * Updates the send-code button of MobileLoginActivityNew on the handler's thread after each
 * countdown tick, reading the shared static countdownSeconds that MobileLoginCountdownTask
 * decrements.
 */
package com.elbevel.handsome.account;

import android.os.Handler;
import android.os.Message;

class MobileLoginNewCountdownHandler extends Handler {
	final MobileLoginActivityNew mobileLoginActivity;

	MobileLoginNewCountdownHandler(MobileLoginActivityNew mobileLoginActivity) {
		this.mobileLoginActivity = mobileLoginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (MobileLoginActivityNew.countdownSeconds == 0) {
			MobileLoginActivityNew.countdownRunning = true;
			mobileLoginActivity.sendCodeButton.setText("获取验证码");
			mobileLoginActivity.sendCodeButton.setClickable(true);
		} else {
			// For example, a count of 42 shows as 42 followed by the seconds suffix, and the
			// button stays unclickable until the count reaches zero.
			mobileLoginActivity.sendCodeButton.setText(MobileLoginActivityNew.countdownSeconds + "秒");
			mobileLoginActivity.sendCodeButton.setClickable(false);
		}
	}
}
