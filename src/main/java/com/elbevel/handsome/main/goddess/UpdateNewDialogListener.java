/*
 * On a dialog click for the new main screen, calls initAppInfo only when the update status equals
 * "1". Any other status leaves things as they are.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;

import com.elbevel.handsome.MainApplication;

class UpdateNewDialogListener implements DialogInterface.OnClickListener {
	final GoddesMainActivityNew activity;
	
	UpdateNewDialogListener(GoddesMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.updateInfo.getStatus().equals("1")) {
			MainApplication.instance.initAppInfo();
		}
	}
}
