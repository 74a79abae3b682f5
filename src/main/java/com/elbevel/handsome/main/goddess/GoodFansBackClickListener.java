/*
 * Passes a click straight to GoodFansActivity's onBackPressed, the method the system back key also
 * triggers.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class GoodFansBackClickListener implements View.OnClickListener {
	final GoodFansActivity activity;
	GoodFansBackClickListener(GoodFansActivity aActivity) {
		super();
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
