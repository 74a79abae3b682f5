package com.elbevel.handsome.widget;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final XListView listView;

    XListViewLayoutListener(XListView listview)
    {
        listView = listview;

    }

    @Override
    public void onGlobalLayout()
    {
        // The height is read after layout, when getHeight returns the measured value. Then the
        // listener is removed so this runs only once.
        listView.headerViewHeight = listView.headerViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
