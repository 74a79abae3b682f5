package com.elbevel.handsome.main.male;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

public class PageChangeListener implements OnPageChangeListener {

    final MaleProductActivity activity;

    public PageChangeListener(MaleProductActivity paramMaleProductActivity) {
        this.activity = paramMaleProductActivity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void onPageSelected(int paramInt) {
        // The pager index can run past the list, so it is wrapped: with 4 items, page 6 maps to
        // item 2. pageCount keeps the raw page, and items must be non-empty.
        this.activity.currentIndex = (paramInt
                % this.activity.items.size());
        this.activity.pageCount = paramInt;
        this.activity.refreshCurrentItem();
    }
}
