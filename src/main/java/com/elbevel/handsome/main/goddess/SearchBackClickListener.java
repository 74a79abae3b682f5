/*
 * Handles the search screen's back control by forwarding the tap to the activity's normal back
 * handling.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
