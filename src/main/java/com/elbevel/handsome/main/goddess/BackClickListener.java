/*
 * Turns a click on the view it is set on into a call to the held activity's onBackPressed.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CallingActivity activity;

	BackClickListener(CallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
