/*
 * Animation listener that starts LoginStepTwoTask on a new thread as soon as the animation starts,
 * unlike the step-one listener, which waits for the end; its other callbacks are empty.
 */
package com.elbevel.handsome.account;

import com.nineoldandroids.animation.Animator;

class LoginStepTwoListener implements Animator.AnimatorListener {
	
	final LoginActivity activity;
	
	LoginStepTwoListener(LoginActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onAnimationStart(Animator arg0) {
		new Thread(new LoginStepTwoTask(LoginStepTwoListener.this)).start();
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
