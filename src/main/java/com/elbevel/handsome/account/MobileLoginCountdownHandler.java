/*
 * Redraws the send-code button of MobileLoginActivity from the static countdownSeconds value on
 * each message. A non-zero count is shown as that number of seconds and keeps the button
 * unclickable. Zero restores the button's label and makes it clickable again.
 */
package com.elbevel.handsome.account;

import android.os.Handler;
import android.os.Message;

class MobileLoginCountdownHandler extends Handler {
	final MobileLoginActivity activity;
	/**
	 * @param mobileLoginActivity
	 */
	MobileLoginCountdownHandler(MobileLoginActivity mobileLoginActivity) {
		super();
		activity = mobileLoginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(MobileLoginActivity.countdownSeconds == 0){
			MobileLoginActivity.countdownRunning = true;
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setClickable(true);
		}else{
			activity.sendCodeButton.setText(MobileLoginActivity.countdownSeconds + "秒");
			activity.sendCodeButton.setClickable(false);
		}
	}
}
