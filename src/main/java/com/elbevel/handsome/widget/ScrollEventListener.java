/*
 * Receives XScrollView's touch move events and over-scroll positions for outside handling.
 */
package com.elbevel.handsome.widget;

import android.view.MotionEvent;

public interface ScrollEventListener {
	void onTouchEvent(MotionEvent event);

	void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
