/*
 * When the dialog button is pressed, parses the url in the main screen's update info and starts a
 * view intent for it, so the system picks an app to open it.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlDialogListener2 implements DialogInterface.OnClickListener {

	final MaleMainActivity mainActivity;

	OpenUrlDialogListener2(MaleMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(mainActivity.updateInfo.getUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		mainActivity.startActivity(intent);
	}

}
