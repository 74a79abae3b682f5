/*
 * Dialog button handler that parses the activity's update info url and starts an ACTION_VIEW
 * intent for it, letting the system choose an app to open it.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlDialogListener implements DialogInterface.OnClickListener {
	final MaleMainActivityNew activity;
	OpenUrlDialogListener(MaleMainActivityNew a){activity = a;}

	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(activity.updateInfo.getUrl());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(i);
	}
}
