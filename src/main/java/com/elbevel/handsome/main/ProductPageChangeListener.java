/*
 * Keeps the product screen in step with the endless pager. Each newly selected position is folded
 * into a scene index, stored along with the raw position, and the view is refreshed.
 */
package com.elbevel.handsome.main;

import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

public class ProductPageChangeListener implements OnPageChangeListener {
    final ProductActivityNew activity;

    public ProductPageChangeListener(ProductActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // With five scene items, position 5002 gives index 2.
        activity.currentIndex = arg0 % activity.sceneItems.size();
        activity.scrollOffset = arg0;
        activity.updateView();
    }
}
