package com.elbevel.handsome.widget.bubble;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class BubbleHideListener implements Animator.AnimatorListener {

	final FloatingBubbleView bubble;
	
	BubbleHideListener(final FloatingBubbleView bubble) {
		this.bubble = bubble;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {

	}

	/**
	 * GONE also removes the bubble from layout, not just from view.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		// 隐藏气泡
		bubble.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}	
}
