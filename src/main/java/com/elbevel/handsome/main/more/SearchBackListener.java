package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Back button handler for SearchFansActivity; a click acts like the system back key through
 * onBackPressed.
 */
class SearchBackListener implements View.OnClickListener {
	final SearchFansActivity activity;

	SearchBackListener(SearchFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
