/*
 * A ScrollView subclass whose two constructors pass straight to ScrollView, adding no behaviour.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the calling screen.
 */
public class HsScrollView extends ScrollView {

	public HsScrollView(Context context) {
		super(context);
	}

	public HsScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
