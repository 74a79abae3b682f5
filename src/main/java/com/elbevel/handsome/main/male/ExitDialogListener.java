/*
 * Dialog button handler that stops location updates, if a location client exists, and then exits
 * the app through the main activity.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MaleMainActivityNew activity;
	ExitDialogListener(MaleMainActivityNew a){activity = a;}

	public void onClick(DialogInterface dialog, int which) {
		if(activity.locationClient!=null) activity.locationClient.stop();
		activity.exitApp();
	}
}
