package com.elbevel.handsome.main.more;

import android.view.KeyEvent;
import android.view.View;

/**
 * Starts a search with the trimmed edit text on the down event of Enter or the search key, so one
 * press searches only once.
 */
class SearchKeyListener implements View.OnKeyListener {
	final SearchFansActivity activity;

	SearchKeyListener(SearchFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
					|| (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				activity.search(activity.searchEdit.getText().toString().trim());
			}
		}
		// Returning false leaves the key event to the EditText's own handling.
		return false;
	}
}
