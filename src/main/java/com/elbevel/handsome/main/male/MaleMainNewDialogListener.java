/*
 * Dialog button handler for MaleMainActivityNew that calls initAppInfo on MainApplication only
 * when the update info status equals "1". Any other status does nothing.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

import com.elbevel.handsome.MainApplication;

class MaleMainNewDialogListener implements
		DialogInterface.OnClickListener {
	final MaleMainActivityNew activity;
	MaleMainNewDialogListener(MaleMainActivityNew a){activity = a;}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.updateInfo.getStatus().equals("1")) {
			MainApplication.instance.initAppInfo();
		}
	}
}
