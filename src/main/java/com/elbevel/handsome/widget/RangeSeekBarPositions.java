package com.elbevel.handsome.widget;

//Position recorder class.
public class RangeSeekBarPositions {
	final RangeSeekBar seekBar;
	public float leftOffset;
	public float rightOffset;

	/**
	 * Both offsets start at zero and are public, so any holder of this object can change them.
	 */
	public RangeSeekBarPositions(RangeSeekBar seekBar) {
		this.seekBar = seekBar;
		leftOffset = 0f;
		rightOffset = 0f;
	}
}
