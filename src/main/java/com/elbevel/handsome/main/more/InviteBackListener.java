package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Back button handler for InviteActivity; a click acts like the system back key.
 */
class InviteBackListener implements View.OnClickListener {
	final InviteActivity activity;

	InviteBackListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
