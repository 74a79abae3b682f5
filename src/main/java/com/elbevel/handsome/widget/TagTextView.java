/*
 * Text view held to one line with its text centred both ways, set in each constructor; the
 * one-argument form passes null attributes.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签文字: a single-line, centred tag label.
 */
public class TagTextView extends TextView {

	public TagTextView(Context context) {
		this(context, null);
	}

	public TagTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setGravity(Gravity.CENTER);
	}
}
