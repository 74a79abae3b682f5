package com.elbevel.handsome.widget;

import android.view.View;

class XListViewClickListener
    implements android.view.View.OnClickListener
{

    final XListView listView;

    XListViewClickListener(XListView xlistview)
    {
        listView = xlistview;

    }

    @Override
    public void onClick(View view)
    {
        // Each click starts a load-more, with no check here for one already running.
        listView.startLoadMore();
    }
}
