/*
 * Makes a back button act like the system back key by forwarding each click to the activity's
 * onBackPressed.
 */
package com.elbevel.handsome.account;

import android.view.View;

class EditSizeBackListener implements View.OnClickListener {
	final EditSizeActivity editSizeActivity;

	EditSizeBackListener(EditSizeActivity editSizeActivity) {
		this.editSizeActivity = editSizeActivity;
	}

	@Override
	public void onClick(View v) {
		this.editSizeActivity.onBackPressed();
	}
}
