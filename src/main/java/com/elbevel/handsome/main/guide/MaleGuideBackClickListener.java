package com.elbevel.handsome.main.guide;

import android.view.View;

/**
 * Delegates to onBackPressed so the button behaves like the system back key.
 */
class MaleGuideBackClickListener implements View.OnClickListener {

	final MaleGuideActivity activity;

	MaleGuideBackClickListener(MaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
