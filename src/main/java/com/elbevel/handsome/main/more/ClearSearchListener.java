package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Empties the search field; that text change makes SearchTextWatcher hide the list and the clear
 * button.
 */
class ClearSearchListener implements View.OnClickListener {
	final SearchFansActivity activity;

	ClearSearchListener(SearchFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
