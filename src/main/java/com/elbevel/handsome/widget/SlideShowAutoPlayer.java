package com.elbevel.handsome.widget;

import com.elbevel.handsome.media.TimerListener;

//Advances the viewpager on each timer tick.
class SlideShowAutoPlayer implements TimerListener {
	final SlideShowView slideShow;

	SlideShowAutoPlayer(SlideShowView slideShow) {
		this.slideShow = slideShow;
	}

	@Override
	public void onTimeout() {
		// A tick does nothing while autoplay is off, while the user drags, or before the pages are
		// built. Otherwise the pager moves one page forward.
		if (slideShow.autoPlay && !slideShow.dragging) {
			if (slideShow.pagesReady) {
				slideShow.viewPager.setCurrentItem(slideShow.currentPosition+1);
			}

		}
	}
}
