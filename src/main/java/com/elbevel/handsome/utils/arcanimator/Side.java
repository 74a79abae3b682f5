/*
 * Enum of right and left, each constant holding a fixed integer code, 0 or 1.
 */
package com.elbevel.handsome.utils.arcanimator;

public enum Side {
	RIGHT(0), LEFT(1);

	final int value;

	private Side(int v) {
		this.value = v;
	}
}
