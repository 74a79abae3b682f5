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
		String keyword = activity.keywordInput.getText().toString().trim();
		if (keyword.length() > 0) {
			activity.saveSearchWord(keyword);
		}
	}
}
