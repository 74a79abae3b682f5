package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.elbevel.base.widget.WebImageView;

/**
 * Web image of avatars and goods pictures, loaded with a size suffix.
 */
public class HeadWebImageView extends WebImageView {

	public HeadWebImageView(Context context) {
		super(context);
	}

	public HeadWebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
