/*
 * Touch listener for EditPersonalInfoActivity that reports every touch as consumed, so an enabled
 * view's own touch handling never runs.
 */
package com.elbevel.handsome.main.guide;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {

	final EditPersonalInfoActivity activity;

	TouchConsumer(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
