/*
 * When the dialog it is attached to is cancelled, cancels the request the login activity is still
 * waiting on, if there is one, through RequestExecutor.
 */
package com.elbevel.handsome.account;

import android.content.DialogInterface;

import com.elbevel.handsome.cache.RequestExecutor;

class LoginCancelListener implements DialogInterface.OnCancelListener {
		final LoginActivity loginActivity;

		LoginCancelListener(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		@Override
		public void onCancel(DialogInterface arg0) {
			if (loginActivity.pendingRequest != null) {
				RequestExecutor.cancel(loginActivity.pendingRequest);
			}
		}
}
