/*
 * When the watched animation ends, starts a background thread running LoginDelay500msRunnable.
 * After half a second that runnable posts message 1, so loginHandler starts the ball-and-mountain
 * animation without the UI thread being blocked by the wait.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginDelay500msListener implements Animator.AnimatorListener {
	final LoginActivity loginActivity;

	LoginDelay500msListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	// animation start
	@Override
	public void onAnimationStart(Animator animation) {
	}

	// animation end
	@Override
	public void onAnimationEnd(Animator animation) {
		new Thread(new LoginDelay500msRunnable(this)).start();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
