/*
 * Pager adapter that shows the activity's pageViews as an endless loop. It reports
 * Integer.MAX_VALUE pages and maps each position to a view with position % pageViews.size(), so
 * position 2001 with three views gives view 2.
 */
package com.elbevel.handsome.main.male;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

class ProductPagerAdapter extends PagerAdapter {
	final MaleProductActivity activity;
	ProductPagerAdapter(MaleProductActivity a){activity = a;}

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Adding a view that already has a parent throws; the exception is swallowed, and the
			// same view is still returned.
			try {
				((ViewPagerCompat) container).addView(activity.pageViews.get(position
						% activity.pageViews.size()), 0);
			} catch (Exception e) {
			}

			return activity.pageViews.get(position % activity.pageViews.size());
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}
	}
