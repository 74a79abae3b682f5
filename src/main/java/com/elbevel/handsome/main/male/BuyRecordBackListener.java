/*
 * Click handler that makes any click act like pressing back in BuyRecordActivity, ignoring which
 * view was clicked.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class BuyRecordBackListener implements View.OnClickListener {
	final BuyRecordActivity activity;
	BuyRecordBackListener(BuyRecordActivity a){activity = a;}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
