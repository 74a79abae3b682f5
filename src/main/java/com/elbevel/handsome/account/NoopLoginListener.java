/*
 * Animator listener whose four callbacks are all empty, so attaching it adds no follow-up step to
 * the animation; the activity reference is only stored.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class NoopLoginListener implements Animator.AnimatorListener {

	final LoginActivity activity;

	NoopLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

}
