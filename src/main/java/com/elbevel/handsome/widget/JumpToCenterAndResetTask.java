package com.elbevel.handsome.widget;

/**
 * Makes the same move as the other two-image task, then clears secondLoaded as the second-URL
 * branch did.
 */
class JumpToCenterAndResetTask implements Runnable {
	final SlideShowImageLoadCallback owner;

	JumpToCenterAndResetTask(SlideShowImageLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.slideShow.viewPager
				.setCurrentItem(3000);
		owner.slideShow.secondLoaded = false;
	}
}
