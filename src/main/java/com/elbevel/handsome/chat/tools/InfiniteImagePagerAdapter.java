/*
 * Shows the views in activity.pageViews as an endless loop by reducing each pager position modulo
 * the list size.
 */
package com.elbevel.handsome.chat.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

class InfiniteImagePagerAdapter extends PagerAdapter {
  final MaleChooseGoodActivityNew activity;

  InfiniteImagePagerAdapter(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  // Practically endless; positions wrap around the page views
  @Override
  public int getCount() {
    return Integer.MAX_VALUE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(View view, int position) {
    // Exceptions from addView, such as a page that already has a parent, are dropped, and the page
    // is still returned. For example, position 2001 with three pages gives page 0.
    try {
      ((ViewPagerCompat) view).addView(activity.pageViews.get(position % activity.pageViews.size()),
          0);
    } catch (Exception e) {}
    return activity.pageViews.get(position % activity.pageViews.size());
  }

  @Override
  public void destroyItem(View view, int position, Object object) {}
}
