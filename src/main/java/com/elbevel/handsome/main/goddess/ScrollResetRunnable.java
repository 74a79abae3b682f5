/*
 * Scrolls the show screen's scroll view. It keeps the horizontal offset and sets the vertical
 * offset to the negated current one.
 */
package com.elbevel.handsome.main.goddess;

class ScrollResetRunnable implements Runnable {
	final GoddesShowActivity activity;
	
	ScrollResetRunnable(GoddesShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.scrollView.scrollTo(activity.scrollView.getScrollX(), - activity.scrollView.getScrollY());
	}
}
