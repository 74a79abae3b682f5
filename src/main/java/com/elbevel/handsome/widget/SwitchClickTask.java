package com.elbevel.handsome.widget;

/**
 * 用来执行按钮点击的类。
 */
final class SwitchClickTask implements Runnable {

	final SwitchButton switchButton;

	SwitchClickTask(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	/**
	 * 触发按钮点击
	 */
	@Override
	public void run() {
		// Runs the button's click handling from a posted task rather than from a touch.
		switchButton.performClick();
	}
}
