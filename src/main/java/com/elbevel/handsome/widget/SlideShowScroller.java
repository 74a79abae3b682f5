package com.elbevel.handsome.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

//Scroller that always uses the set duration for the viewpager's scrolling.
public class SlideShowScroller extends Scroller {

	final SlideShowView slideShow;
	/**
	 * The default is 1500 ms. setDuration changes it only for scrolls started after the call.
	 */
	private int duration = 1500;

	public SlideShowScroller(SlideShowView slideShow, Context mContext,
			Interpolator mInterpolator) {
		super(mContext, mInterpolator);
		this.slideShow = slideShow;
	}

	public void setDuration(int time) {
		duration = time;
	}

	/**
	 * The requested duration is ignored. Every scroll uses the field, so all page changes take the
	 * same time.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
