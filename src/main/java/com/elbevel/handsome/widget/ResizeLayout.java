package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that reports the soft keyboard: when its height shrinks (keyboard shown) the
 * listener gets onStartIndexChanged, when it grows again (keyboard hidden) onEndIndexChanged,
 * each with the height change.
 */
public class ResizeLayout extends RelativeLayout {

	private OnRangeChangeListener listener;

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(OnRangeChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener == null || oldh == 0 || h == oldh) {
			return;
		}
		if (h < oldh) {
			listener.onStartIndexChanged(oldh - h);
		} else {
			listener.onEndIndexChanged(h - oldh);
		}
	}
}
