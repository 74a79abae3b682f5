/*
 * Cancels the activity's pending request when its dialog is cancelled.
 */
package com.elbevel.handsome.main.guide;

import android.content.DialogInterface;

import com.elbevel.handsome.cache.RequestExecutor;

class MatchGoddessCancelListener implements DialogInterface.OnCancelListener {
	
	final MaleMatchGoddessActivity activity;

	MatchGoddessCancelListener(MaleMatchGoddessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Nothing is done when no request has been stored.
		if (activity.request != null)
			RequestExecutor.cancel(activity.request);
	}
	
}
