/*
 * Consumes every touch on the view it is set on by returning true, so the touch never reaches that
 * view's own touch handling.
 */
package com.elbevel.handsome.account;

import android.view.MotionEvent;
import android.view.View;

class PersonalInfoTouchListener implements View.OnTouchListener {
	final PersonalInfoActivity personalInfoActivity;

	PersonalInfoTouchListener(PersonalInfoActivity personalInfoActivity) {
		this.personalInfoActivity = personalInfoActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
