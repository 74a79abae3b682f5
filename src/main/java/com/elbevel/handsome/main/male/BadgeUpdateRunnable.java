/*
 * Sets the main screen's badge icon and number from a count fixed at construction.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.R;

class BadgeUpdateRunnable implements Runnable {

	final MaleMainActivity mainActivity;

	final int count;

	BadgeUpdateRunnable(MaleMainActivity mainActivity, int count) {
		this.mainActivity = mainActivity;
		this.count = count;
	}

	@Override
	public void run() {
		// A positive count shows the red icon with the number, so 3 shows "3"; zero or a negative
		// count restores the normal icon, clears the text and removes it with GONE.
		if (count > 0) {
			mainActivity.badgeIcon.setImageResource(R.drawable.bottom_red);
			mainActivity.badgeText.setText("" + count);
			mainActivity.badgeText.setVisibility(View.VISIBLE);
		} else {
			mainActivity.badgeIcon.setImageResource(R.drawable.bottom_normal);
			mainActivity.badgeText.setText("");
			mainActivity.badgeText.setVisibility(View.GONE);
		}
	}

}
