/*
 * Dialog button handler that calls initAppInfo on MainApplication only when the activity's update
 * info status equals "1". Any other status does nothing.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

import com.elbevel.handsome.MainApplication;

class MaleMainDialogListener implements DialogInterface.OnClickListener {
	final MaleMainActivity activity;
	MaleMainDialogListener(MaleMainActivity a){activity = a;}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.updateInfo.getStatus().equals("1")) {
			MainApplication.instance.initAppInfo();
		}
	}
}
