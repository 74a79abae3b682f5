/*
 * An animator listener whose every callback does nothing, for animations that need a listener but
 * start no next step. None of these callbacks uses the activity reference it holds.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginEmptyCallback implements Animator.AnimatorListener {
		final LoginActivity loginActivity;

		LoginEmptyCallback(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
		}

		@Override
		public void onAnimationStart(Animator animation) {
		}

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
