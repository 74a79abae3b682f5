package com.elbevel.handsome.main.more;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.UpdateRequestModel;

/**
 * Each click sends a new update check in mode 1. The result reaches AboutActivity.onMessage
 * through its handler.
 */
class UpdateClickListener implements View.OnClickListener {
	final AboutActivity activity;

	UpdateClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RequestExecutor.execute(new UpdateRequestModel(), 1, activity.handler);
	}
}
