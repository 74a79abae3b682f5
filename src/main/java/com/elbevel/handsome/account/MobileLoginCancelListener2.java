/*
 * When the dialog is cancelled, the activity's loginCall is removed from the request queues
 * through RequestExecutor; a null loginCall is skipped, so nothing is cancelled.
 */
package com.elbevel.handsome.account;

import android.content.DialogInterface;

import com.elbevel.handsome.cache.RequestExecutor;

class MobileLoginCancelListener2 implements DialogInterface.OnCancelListener {
	
	final MobileLoginActivity activity;
	
	MobileLoginCancelListener2(MobileLoginActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onCancel(DialogInterface arg0) {
        if (activity.loginCall != null) {
            RequestExecutor.cancel(activity.loginCall);
        }
    }
}
