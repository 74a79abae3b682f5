/*
 * Callback that WebImageView fires with the URL and bitmap once an image loads.
 */
package com.elbevel.base.widget;

import android.graphics.Bitmap;

public interface OnImageSuccessListener {
	public void onImageSuccess(String url, Bitmap bitmap);
}
