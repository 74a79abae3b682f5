/*
 * Stops the pending login call of MobileLoginActivityNew when its dialog is cancelled, passing
 * that call to RequestExecutor.cancel only when loginCall is non-null.
 */
package com.elbevel.handsome.account;

import android.content.DialogInterface;

import com.elbevel.handsome.cache.RequestExecutor;

class MobileLoginCancelListener implements DialogInterface.OnCancelListener {
	final MobileLoginActivityNew mobileLoginActivity;

	MobileLoginCancelListener(MobileLoginActivityNew mobileLoginActivity) {
		this.mobileLoginActivity = mobileLoginActivity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		if (mobileLoginActivity.loginCall != null)
			RequestExecutor.cancel(mobileLoginActivity.loginCall);
	}
}
