/*
 * Feeds the product pager from activity.pageViews and repeats them endlessly by taking each
 * position modulo the list size.
 */
package com.elbevel.handsome.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

class ProductPagerAdapter extends PagerAdapter {
    final ProductActivityNew activity;

    ProductPagerAdapter(ProductActivityNew activity) {
        this.activity = activity;
    }

    // Practically endless; positions wrap around the page views.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Views are never removed, so each one stays attached to the pager once it has been added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Any exception from addView is dropped, and the same view is still returned, so a view
        // already in the pager is reused.
        try {
            ((ViewPagerCompat) container).addView((View) activity.pageViews.get(
                    (position) % activity.pageViews.size()), 0);
        } catch (Exception e) {
        }
        // pageViews must not be empty here. With three views, position 3001 maps to index 1.
        return activity.pageViews.get(position % activity.pageViews.size());
    }
}
