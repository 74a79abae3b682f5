/*
 * Follows pager selections, updating the activity's item index and raw page position, then
 * refreshing.
 */
package com.elbevel.handsome.chat.tools;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

public class PageChangeListenerNew implements OnPageChangeListener {
  final MaleChooseGoodActivityNew activity;

  public PageChangeListenerNew(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // This maps the unbounded pager position onto goodsItems, so position 1999 with two goods
    // gives index 1.
    activity.currentIndex = position % activity.goodsItems.size();
    // The unreduced position is kept as well.
    activity.pageOffset = position;
    activity.refreshCurrentItem();
  }
}
