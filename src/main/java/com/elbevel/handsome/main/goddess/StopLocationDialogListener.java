/*
 * On a dialog click, stops location updates if a client exists, then closes the new main screen
 * without its exit animation.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;

class StopLocationDialogListener implements DialogInterface.OnClickListener {
	final GoddesMainActivityNew activity;
	
	StopLocationDialogListener(GoddesMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The client can be null here.
		if (activity.locationClient != null) {
			activity.locationClient.stop();
		}
		activity.finishWithoutAnimation();
	}
}
