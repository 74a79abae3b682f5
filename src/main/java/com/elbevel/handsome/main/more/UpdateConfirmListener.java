/*
 * Opens the update URL held in AboutActivity.updateItem with whatever app handles ACTION_VIEW for
 * it.
 */
package com.elbevel.handsome.main.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;

	UpdateConfirmListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The field is read at click time; onMessage only shows this dialog when the URL is
		// non-empty.
		Uri uri = Uri.parse(activity.updateItem.getUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
