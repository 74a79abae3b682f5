/*
 * Times the plane against the watched animation. As soon as that animation starts, a background
 * LoginDelay1sRunnable is launched, so the plane begins about one second in, whether or not the
 * watched animation has ended by then.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginPlatformListener implements Animator.AnimatorListener {
	final LoginActivity loginActivity;

	LoginPlatformListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	// animation start
	@Override
	public void onAnimationStart(Animator animation) {
		new Thread(new LoginDelay1sRunnable(this)).start();
	}

	// animation end
	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
