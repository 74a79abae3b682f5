/*
 * Redraws the message group list through the activity's adapter, so it has to run on the UI
 * thread, for example posted through a handler.
 */
package com.elbevel.handsome.main;

	/**
	 * 刷新界面
	 * 
	 */
	class RefreshRunnable implements Runnable {
		final MsgGroupActivity activity;

		RefreshRunnable(MsgGroupActivity activity) {
			this.activity = activity;
		}

		public void run() {
			activity.adapter.notifyDataSetChanged();
		}
	}
