package com.elbevel.handsome.widget.bubble;

import android.view.View;

import com.a.a.a_2;
import com.a.a.b_2;

class BubbleHideListener implements b_2 {

	final FloatingBubbleView bubble;
	
	BubbleHideListener(final FloatingBubbleView bubble) {
		this.bubble = bubble;
	}
	
	@Override
	public void a(a_2 animation) {

	}

	/**
	 * GONE also removes the bubble from layout, not just from view.
	 */
	@Override
	public void b(a_2 animation) {
		// 隐藏气泡
		bubble.setVisibility(View.GONE);
	}

	@Override
	public void c(a_2 animation) {

	}

	@Override
	public void d(a_2 animation) {

	}	
}
