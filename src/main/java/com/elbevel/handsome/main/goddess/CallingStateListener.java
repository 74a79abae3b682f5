/*
 * Reacts to the calling toggle by sending a call-state request and setting the title text to match
 * the new state. Each request is passed 1 and the activity's handler.
 */
package com.elbevel.handsome.main.goddess;

import android.widget.CompoundButton;

import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.tools.request.SendCallStateRequestModel;

class CallingStateListener implements CompoundButton.OnCheckedChangeListener {
	final CallingActivity activity;
	
	CallingStateListener(CallingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecked maps to "on" with the caller title, and checked maps to "off" with the
		// not-caller title.
		if (!isChecked) {
			SendCallStateRequestModel model = new SendCallStateRequestModel("on");
			RequestExecutor.execute(model, 1, activity.handler);
			activity.titleText.setText(activity.getString(R.string.calling_caller_text));
		} else {
			SendCallStateRequestModel model = new SendCallStateRequestModel("off");
			RequestExecutor.execute(model, 1, activity.handler);
			activity.titleText.setText(activity.getString(R.string.calling_not_caller_text));
		}
	}
}
