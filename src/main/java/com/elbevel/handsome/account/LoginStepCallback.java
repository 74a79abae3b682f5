/*
 * Advances the login screen animation by one step: when the animation it is attached to ends, the
 * activity's animateTopLayout runs, and the start, cancel and repeat callbacks are left empty.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginStepCallback implements Animator.AnimatorListener {
		final LoginActivity loginActivity;

		LoginStepCallback(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		// animation start
		@Override
		public void onAnimationStart(Animator animation) {
		}

		// animation end
		@Override
		public void onAnimationEnd(Animator animation) {
			loginActivity.animateTopLayout();
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
}
