/*
 * Dismisses the collection screen's popup on touch action code 4 and consumes that event; any
 * other action returns false, so normal touch handling goes on.
 */
package com.elbevel.handsome.main.male;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

	final MaleCollectionActivity collectionActivity;

	OutsideTouchListener(MaleCollectionActivity collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if (event.getAction() == 4) {
			collectionActivity.popupWindow.dismiss();
			handled = true;
		}
		return handled;
	}

}
