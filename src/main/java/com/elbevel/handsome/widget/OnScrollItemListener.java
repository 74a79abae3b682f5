package com.elbevel.handsome.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener with an extra callback that receives a single item view.
 */
public interface OnScrollItemListener extends AbsListView.OnScrollListener {

	public void onItemScrolled(View view);
}
