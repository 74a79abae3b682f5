package com.elbevel.handsome.widget.bubble;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.d;

// 主动画结束后开始隐藏动画
class BubbleStartListener implements b_2 {

	final FloatingBubbleView bubble;
	final d animator;
	
	/**
	 * animator is the hide set built in FloatingBubbleView.
	 */
	BubbleStartListener(final FloatingBubbleView bubble, final d animator) {
		this.bubble = bubble;
		this.animator = animator;
	}
	
	@Override
	public void a(a_2 animation) {

	}

	@Override
	public void b(a_2 animation) {
		animator.a();
	}

	@Override
	public void c(a_2 animation) {

	}

	@Override
	public void d(a_2 animation) {

	}	
}
