package com.elbevel.handsome.main.male;

import android.graphics.Bitmap;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;

class ProductLoadListener implements OnImageSuccessListener {
	final MaleProductActivity activity;
	final com.a.a.d loader;
	ProductLoadListener(MaleProductActivity a, com.a.a.d anim){activity = a;loader = anim;}

	/**
	 * The main image is made visible before loader.a() is called.
	 */
	@Override
	public void onImageSuccess(String url, final Bitmap bmp) {
		activity.mainImage.setVisibility(WebImageView.VISIBLE);
		loader.a();
	}
}
