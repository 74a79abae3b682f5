/*
 * Image view that calls setWrapContent when given the default bitmap (matched by identity) and
 * setMatchParent for any other bitmap. A null bitmap is dropped without reaching super.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.elbevel.base.widget.WebImageView;

public class WebImageViewWithDefault extends WebImageView {

	public WebImageViewWithDefault(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageViewWithDefault(Context context) {
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			if (getDefaultBitmap() != null && bitmap == getDefaultBitmap()) {
				setWrapContent();
			} else {
				setMatchParent();
			}
			super.setImageBitmap(bitmap);
		}
	}
}
