/*
 * Passes a click straight to MyFansActivity's onBackPressed, making the view a back button.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MyFansBackClickListener implements View.OnClickListener {
	final MyFansActivity activity;
	MyFansBackClickListener(MyFansActivity aActivity) {
		super();
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
