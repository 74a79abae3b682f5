package com.elbevel.handsome.widget;

/**
 * Delayed step of the two-image setup: 3000 % 2 = 0 lands on the first image.
 */
class JumpToCenterTask implements Runnable {
	final SlideShowImageLoadCallback owner;

	JumpToCenterTask(SlideShowImageLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.slideShow.viewPager
				.setCurrentItem(3000);
	}
}
