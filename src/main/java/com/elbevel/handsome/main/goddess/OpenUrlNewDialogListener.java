/*
 * When the dialog button is clicked, opens the new main activity's update URL with an ACTION_VIEW
 * intent, whichever button was pressed.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlNewDialogListener implements DialogInterface.OnClickListener {
	final GoddesMainActivityNew activity;
	
	OpenUrlNewDialogListener(GoddesMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(activity.updateInfo.getUrl());
		Intent intent= new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
