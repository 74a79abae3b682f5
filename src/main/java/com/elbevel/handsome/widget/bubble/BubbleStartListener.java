package com.elbevel.handsome.widget.bubble;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

// 主动画结束后开始隐藏动画
class BubbleStartListener implements Animator.AnimatorListener {

	final FloatingBubbleView bubble;
	final AnimatorSet animator;
	
	/**
	 * animator is the hide set built in FloatingBubbleView.
	 */
	BubbleStartListener(final FloatingBubbleView bubble, final AnimatorSet animator) {
		this.bubble = bubble;
		this.animator = animator;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		animator.start();
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}	
}
