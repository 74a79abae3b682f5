package com.elbevel.handsome.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

//The ViewPage adapter
class SlideShowAdapter extends PagerAdapter {
	final SlideShowView slideShow;

	SlideShowAdapter(SlideShowView slideShow) {
		this.slideShow = slideShow;
	}

	@Override
	public int getCount() {
		// A huge count lets the pager scroll without end. Every position maps to a page through
		// the modulo below.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View view, int position) {

		// Any exception from addView is ignored, and the mapped view is still returned.
		try {
			((ViewPagerCompat) view).addView(slideShow.pageViews.get(position
					% slideShow.pageViews.size()), 0);
		} catch (Exception e) {
		}
		// pageViews must not be empty here, or the modulo throws ArithmeticException.
		return slideShow.pageViews.get(position
				% slideShow.pageViews.size());
	}

	@Override
	public void destroyItem(View view, int position, Object object) {

	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {

		// This matches because instantiateItem returns the page view itself.
		return view == obj;
	}
}
