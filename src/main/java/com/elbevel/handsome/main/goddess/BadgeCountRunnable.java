/*
 * Shows or hides the main activity's count badge from a count fixed at construction: a positive
 * count shows the number and unchecks notifyCheck, while zero or below clears and hides the text
 * and checks it.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class BadgeCountRunnable implements Runnable {
	final GoddesMainActivity activity;
	final int count;
	
	BadgeCountRunnable(GoddesMainActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}
	
	@Override
	public void run() {
		// Example: a count of 3 shows "3".
		if (count > 0) {
			activity.nicknameText.setText(count + "");
			activity.nicknameText.setVisibility(View.VISIBLE);
			activity.notifyCheck.setChecked(false);
		} else {
			activity.nicknameText.setText("");
			activity.nicknameText.setVisibility(View.GONE);
			activity.notifyCheck.setChecked(true);
		}
	}
}
