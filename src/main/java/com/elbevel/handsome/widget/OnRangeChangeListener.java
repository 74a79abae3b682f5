package com.elbevel.handsome.widget;

/**
 * Callbacks for a change to the range's start index or end index.
 */
public interface OnRangeChangeListener {

	public void onStartIndexChanged(int index);

	public void onEndIndexChanged(int index);

}
