package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expression grid of the chat pager: a grid that shows all its rows.
 */
public class ExpandGridView extends HsGridViewForScrollView {

	public ExpandGridView(Context context) {
		super(context);
	}

	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
