/*
 * Confirms the choice on the choose-room screen by reporting RESULT_OK to the caller and closing
 * the activity. No data intent is attached.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final RoomForChooseActivity activity;
	
	ConfirmClickListener(RoomForChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
