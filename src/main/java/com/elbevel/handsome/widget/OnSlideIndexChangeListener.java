package com.elbevel.handsome.widget;

/**
 * index is the page position modulo the number of image URLs.
 */
public interface OnSlideIndexChangeListener {
	public void onIndexChanged(int index);
}
