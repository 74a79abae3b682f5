package com.elbevel.handsome.widget.viewpager;

import android.view.View;

/**
 * Cross-fade: pages stay in place and fade into each other instead of sliding.
 */
public class FadePageTransformer implements ViewPagerCompat.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		if (position <= -1 || position >= 1) {
			page.setAlpha(0);
			page.setTranslationX(0);
		} else {
			page.setAlpha(1 - Math.abs(position));
			page.setTranslationX(-position * page.getWidth());
		}
	}
}
