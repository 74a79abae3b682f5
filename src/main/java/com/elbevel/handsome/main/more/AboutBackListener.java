package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Back button handler for AboutActivity; a click acts like the system back key.
 */
class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
