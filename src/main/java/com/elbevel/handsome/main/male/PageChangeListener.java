/*
 * Keeps MaleProductActivity in step with its pager. Each selected page is folded into an index
 * within items by taking the position modulo items.size(); for example, position 7 over 3 items
 * gives 1. The raw position is kept in pageCount, and then refreshCurrentItem is called. items
 * must be non-empty, because modulo zero throws.
 */
package com.elbevel.handsome.main.male;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

public class PageChangeListener implements OnPageChangeListener {

    final MaleProductActivity activity;

    public PageChangeListener(MaleProductActivity maleProductActivity) {
        this.activity = maleProductActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentIndex = (position
                % this.activity.items.size());
        this.activity.pageCount = position;
        this.activity.refreshCurrentItem();
    }
}
