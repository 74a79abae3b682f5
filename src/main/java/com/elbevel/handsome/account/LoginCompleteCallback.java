/*
 * Chains one step of the login screen animation: when the animation it listens to ends, it starts
 * the activity's slideInBird, and its other callbacks do nothing.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginCompleteCallback implements Animator.AnimatorListener {
		final LoginActivity loginActivity;

		LoginCompleteCallback(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		// animation start
		@Override
		public void onAnimationStart(Animator animation) {
		}

		// animation end
		@Override
		public void onAnimationEnd(Animator animation) {
			loginActivity.slideInBird();
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
}
