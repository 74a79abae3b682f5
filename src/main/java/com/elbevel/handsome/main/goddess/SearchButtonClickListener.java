package com.elbevel.handsome.main.goddess;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Searches the typed word, as the keyboard's search key does.
		activity.saveSearchWord(activity.keywordInput.getText().toString().trim());
	}
}
