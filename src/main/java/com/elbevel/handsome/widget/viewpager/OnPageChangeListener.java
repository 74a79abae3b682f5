package com.elbevel.handsome.widget.viewpager;

import android.support.v4.view.ViewPager;

/**
 * Page change callbacks of ViewPagerCompat (the pager's own listener type).
 */
public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
}
