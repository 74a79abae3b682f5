/*
 * Closes the choose-room screen from a tap by passing the click to the activity's normal back
 * handling, so it behaves like the system back key.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final RoomForChooseActivity activity;
	
	BackClickListener2(RoomForChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
