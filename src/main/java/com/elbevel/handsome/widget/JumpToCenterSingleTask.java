package com.elbevel.handsome.widget;

/**
 * Delayed step of the single-image setup: 3000 % 3 = 0 lands on the first image page.
 */
class JumpToCenterSingleTask implements Runnable {
	final SlideShowImageLoadCallback owner;

	JumpToCenterSingleTask(SlideShowImageLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.slideShow.viewPager
				.setCurrentItem(3000);
	}
}
