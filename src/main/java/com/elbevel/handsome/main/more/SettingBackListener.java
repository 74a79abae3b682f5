package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Back button handler for SettingActivity; a click acts like the system back key.
 */
class SettingBackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
