/*
 * Keeps the activity's item index in step with the pager as pages are selected.
 */
package com.elbevel.handsome.chat.tools;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

public class PageChangeListener implements OnPageChangeListener {
  final MaleChooseGoodActivity activity;

  public PageChangeListener(MaleChooseGoodActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // The pager position is unbounded, so it is folded into the item range: position 2001 with two
    // items gives index 1.
    activity.currentIndex = position % activity.items.size();
    // The raw position is kept so the next page can be selected as lastIndex plus 1.
    activity.lastIndex = position;
    activity.refreshView();
  }
}
