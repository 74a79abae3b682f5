/*
 * Passes a click straight to LoginPublishGoodActivity's onBackPressed, the method the system back
 * key also triggers.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class LoginPublishGoodBackClickListener implements View.OnClickListener {
	final LoginPublishGoodActivity activity;
	LoginPublishGoodBackClickListener(LoginPublishGoodActivity aActivity) {
		super();
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
