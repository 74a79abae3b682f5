/*
 * Pages over a fixed list of prebuilt views. Each page's key object is the view itself, which is
 * added to the ViewPager when the page is instantiated and removed when it is destroyed.
 */
package com.elbevel.handsome.chat;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/** Shows the expression grid pages. */
public class ExpressionPagerAdapter extends PagerAdapter {
    /**
     * Held, not copied, so the caller's list is what the pager reads.
     */
    private final List<View> views;

    public ExpressionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity test holds because instantiateItem returns the very view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((android.support.v4.view.ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((android.support.v4.view.ViewPager) container).removeView(views.get(position));
    }
}
