package com.elbevel.handsome.widget;

/**
 * 状态设置类。
 */
class SwitchCheckedTask implements Runnable {

	final SwitchButton button;
	final boolean checked;

	/**
	 * Captures the target state so it can be applied when the task runs later.
	 */
	SwitchCheckedTask(SwitchButton button, boolean checked) {
		this.button = button;
		this.checked = checked;
	}

	@Override
	public void run() {
		button.setChecked(checked);
	}
}
