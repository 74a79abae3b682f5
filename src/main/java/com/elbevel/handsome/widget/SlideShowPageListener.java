package com.elbevel.handsome.widget;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

//Tracks the dragging state and the current picture index of the viewpage.
public class SlideShowPageListener implements
		OnPageChangeListener {
	final SlideShowView slideShow;

	public SlideShowPageListener(SlideShowView slideShow) {
		this.slideShow = slideShow;
	}

	/**
	 * dragging is true only while the state is 1. Any other state clears it, and the auto player
	 * checks this flag on each tick.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		// Stop scrolling if the viewpage is dragged.

		if (state == 1) {

			slideShow.dragging = true;

		} else {

			slideShow.dragging = false;

		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// currentIndex is updated only when a listener is set.
		slideShow.currentPosition = position;
		if (slideShow.indexChangeListener != null) {
			// Example: position 3001 with 2 URLs gives index 1. With 1 URL the index is always 0,
			// even though there are three pages.
			slideShow.indexChangeListener
					.onIndexChanged(slideShow.currentIndex = position
									% slideShow.imageUrls.length);
		}

	}
}
