package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Back button handler for BigPhotoActivity; a click acts like the system back key through
 * onBackPressed.
 */
class BigPhotoBackListener implements View.OnClickListener {
	final BigPhotoActivity activity;

	BigPhotoBackListener(BigPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
