package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Forwards a click on the view it is attached to to SettingActivity.onSettingItemClick.
 */
class SettingItemListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingItemListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSettingItemClick();
	}
}
