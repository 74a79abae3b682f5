/*
 * Cancel hook for FemaleGuideActivity's loading dialog: it cancels the pending login request
 * through RequestExecutor and does nothing when none has started.
 */
package com.elbevel.handsome.main.guide;

import android.content.DialogInterface;

import com.elbevel.handsome.cache.RequestExecutor;

class FemaleGuideCancelListener implements DialogInterface.OnCancelListener {

	final FemaleGuideActivity activity;

	FemaleGuideCancelListener(FemaleGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.loginRequest != null) {
			RequestExecutor.cancel(activity.loginRequest);
		}
	}

}
