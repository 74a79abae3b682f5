/*
 * Once the product's main image has loaded, it shows that image and starts the given animator set.
 * The url and bitmap passed in are not used.
 */
package com.elbevel.handsome.main.male;

import android.graphics.Bitmap;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;

class ProductLoadListener implements OnImageSuccessListener {
	final MaleProductActivity activity;
	final com.nineoldandroids.animation.AnimatorSet loader;
	ProductLoadListener(MaleProductActivity a, com.nineoldandroids.animation.AnimatorSet anim){activity = a;loader = anim;}

	/**
	 * The main image is made visible before loader.start() is called.
	 */
	@Override
	public void onImageSuccess(String url, final Bitmap bmp) {
		activity.mainImage.setVisibility(WebImageView.VISIBLE);
		loader.start();
	}
}
