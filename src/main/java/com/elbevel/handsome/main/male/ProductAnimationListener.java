/*
 * Animator listener for the product image animation. Only the end event does anything: it hides
 * the main image overlay and moves the pager to pageCount+1.
 */
package com.elbevel.handsome.main.male;

import com.elbevel.base.widget.WebImageView;

class ProductAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final MaleProductActivity activity;
	ProductAnimationListener(MaleProductActivity a){activity = a;}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// Hiding the overlay image shows the pager that lies beneath it.
		activity.mainImage.setVisibility(WebImageView.GONE);
		activity.pager.setCurrentItem(activity.pageCount+1);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
		
	}
}
