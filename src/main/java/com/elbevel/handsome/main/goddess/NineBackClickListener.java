/*
 * Sends a tap on the back control to the activity's onBackPressed.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class NineBackClickListener implements View.OnClickListener{
	final NineForChooseActivity activity;
	NineBackClickListener(NineForChooseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
