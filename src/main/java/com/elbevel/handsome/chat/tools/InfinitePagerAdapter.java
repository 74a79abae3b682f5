/*
 * Pager adapter that gives MaleChooseGoodActivity an endless pager over its pageViews list.
 * Position p shows pageViews.get(p % size). Pages are added on demand and never removed.
 */
package com.elbevel.handsome.chat.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

class InfinitePagerAdapter extends PagerAdapter {
    final MaleChooseGoodActivity activity;

    InfinitePagerAdapter(MaleChooseGoodActivity chooseGoodActivity) {
        super();
        activity = chooseGoodActivity;
    }
    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the pager practically unbounded. GoodsImageLoadListener starts
        // near items.size() * 1000 so there is room to swipe both ways.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    // Pages repeat endlessly over the loaded views
    @Override
    public Object instantiateItem(View container, int position) {
        // destroyItem leaves pages attached, so a page that already has a parent makes addView
        // throw. The exception is swallowed and the same view is still returned. With an empty
        // pageViews the modulo divides by zero and throws.
        try {
            ((ViewPagerCompat)container).addView((View) activity.pageViews.get(position % activity.pageViews.size()), 0);
        } catch (Exception e) {
        }
        return activity.pageViews.get(position % activity.pageViews.size());
    }
}
