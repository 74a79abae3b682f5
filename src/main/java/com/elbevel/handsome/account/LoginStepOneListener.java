/*
 * Animation listener that waits for the animation to end, then starts LoginStepOneTask on a new
 * thread so that step 2 is later posted to the login activity's handler; its other callbacks do
 * nothing.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginStepOneListener implements Animator.AnimatorListener {

	final LoginActivity activity;

	LoginStepOneListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {

		new Thread(new LoginStepOneTask(LoginStepOneListener.this)).start();

	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

}
