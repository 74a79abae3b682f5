/*
 * Passes a click straight to MsgGroupActivityNew's onBackPressed, so the view acts as a back
 * button.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MsgGroupBackClickListener implements View.OnClickListener {

	MsgGroupBackClickListener(MsgGroupActivityNew aActivity) {
		super();
		activity = aActivity;
	}

	final MsgGroupActivityNew activity;

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
