/*
 * Callbacks for a RangeSeekBar drag: touch start, each progress change, touch end and a committed
 * value, each passing the bar, a level and progress.
 */
package com.elbevel.handsome.widget;

public interface RangeSeekBarListener {

	/**
	 * 開始滑动Bar
	 */
	public void onTouchStart(RangeSeekBar rangeSeekBar, int pressLevel, float progress);

	/**
	 * 滑动中
	 */
	public void onProgressChanged(RangeSeekBar rangeSeekBar, int pressLevel, float progress);

	/**
	 * 結束滑动
	 */
	public void onTouchEnd(RangeSeekBar rangeSeekBar, int pressLevel, float progress);

	/**
	 * 选择了当前进度条
	 */
	public void onValueCommitted(RangeSeekBar rangeSeekBar, int pressLevel, float progress);

}
