/*
 * Touch listener that consumes every event by returning true, so the view it is attached to cannot
 * be swiped or tapped.
 */
package com.elbevel.handsome.main.male;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
	final ProductImageLoadCallback owner;
	TouchBlockListener(ProductImageLoadCallback o){owner = o;}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
