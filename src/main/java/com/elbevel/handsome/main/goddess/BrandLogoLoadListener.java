/*
 * Listens for a brand logo finishing its load and then hides the text label that was passed in
 * when the listener was created.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.elbevel.base.widget.OnImageSuccessListener;

class BrandLogoLoadListener implements OnImageSuccessListener {

	final BrandAdapter adapter;
	final TextView label;
	
	BrandLogoLoadListener(BrandAdapter adapter, TextView label) {
		this.adapter = adapter;
		this.label = label;
	}
	
	// Hides the brand name once its logo has loaded.
	@Override
	public void onImageSuccess(String url, Bitmap bitmap) {
			// Only the label captured at construction is changed; the adapter reference is not
			// used here.
			label.setVisibility(View.GONE);
			
	}
}
