/*
 * Scroll listener that keeps XScrollView.listViewAtTop current. The flag is set true when the
 * first adapter item is visible and its screen top is at or below the scroll view's listTopY, and
 * false otherwise. While listTopY is still -1, any visible first row counts as at the top.
 */
package com.elbevel.handsome.widget;

import android.view.View;
import android.widget.AbsListView;

class ListScrollWatcher implements AbsListView.OnScrollListener {

    final XScrollView scrollView;

    ListScrollWatcher(XScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // DO NOTHING
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getChildAt(0) can return null on an empty list; the catch swallows that and any other
        // failure, leaving the flag unchanged.
        try {
            if (firstVisibleItem == 0) {
                int[] location = new int[2];
                View child = view.getChildAt(0);
                child.getLocationOnScreen(location);
                if (location[1] >= scrollView.listTopY) {
                    scrollView.listViewAtTop = true;
                } else {
                    scrollView.listViewAtTop = false;
                }
            } else {
                scrollView.listViewAtTop = false;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
