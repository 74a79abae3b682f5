package com.elbevel.handsome.widget.viewpager;

import android.view.View;

/**
 * Card stack: the centred page is full size, its neighbours shrink to 85% and dim as they move
 * away.
 */
public class StackPageTransformer implements ViewPagerCompat.PageTransformer {

	private static final float MIN_SCALE = 0.85f;

	@Override
	public void transformPage(View page, float position) {
		float distance = Math.min(Math.abs(position), 1);
		float scale = 1 - (1 - MIN_SCALE) * distance;
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1 - 0.5f * distance);
	}
}
