package com.elbevel.handsome.main.male;

import com.elbevel.base.widget.WebImageView;

class ProductAnimationListener implements com.a.a.b_2 {
	final MaleProductActivity activity;
	ProductAnimationListener(MaleProductActivity a){activity = a;}

	@Override
	public void a(com.a.a.a_2 animation) {
		
	}

	/**
	 * Hides the main image and moves the pager one past pageCount.
	 */
	@Override
	public void b(com.a.a.a_2 animation) {
		activity.mainImage.setVisibility(WebImageView.GONE);
		activity.pager.setCurrentItem(activity.pageCount+1);
	}

	@Override
	public void c(com.a.a.a_2 animation) {
		
	}

	@Override
	public void d(com.a.a.a_2 animation) {
		
	}
}
