/*
 * Pays for a prepared order string and posts the raw result to the activity's payHandler as
 * message 1, which PayResultHandler parses as a payment result.
 */
package com.elbevel.handsome.chat.redpackage;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
	final PayRedPackageActivity activity;
	final String orderInfo;

	PayRunnable(PayRedPackageActivity activity, String s) {
		this.activity = activity;
		orderInfo = s;
	}

	@Override
	public void run() {
		PayTask payTask = new PayTask(activity);
		String result = payTask.pay(orderInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.payHandler.sendMessage(msg);
	}
}
