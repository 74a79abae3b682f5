/*
 * Routes a click to the fans screen's onBackPressed, so the view acts like the system back key.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final MaleFansActivity fansActivity;

	BackClickListener2(MaleFansActivity fansActivity) {
		this.fansActivity = fansActivity;
	}

	@Override
	public void onClick(View view) {
		fansActivity.onBackPressed();
	}

}
