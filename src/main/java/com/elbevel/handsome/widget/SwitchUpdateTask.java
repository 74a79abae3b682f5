package com.elbevel.handsome.widget;

/**
 * 绘制任务类
 */
final class SwitchUpdateTask implements Runnable {

	final SwitchButton switchButton;

	SwitchUpdateTask(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	@Override
	public void run() {
		// The task reposts itself every frame while animating. Once animating is false it stops
		// without posting.
		if (switchButton.animating) {
			switchButton.animateStep();
			FrameDispatcher.postFrame(this);
		}
	}
}
