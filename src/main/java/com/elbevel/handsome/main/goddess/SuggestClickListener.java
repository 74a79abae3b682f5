/*
 * Saves the tapped suggestion as a search word, reading the keyword from the String stored in the
 * view's tag.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SuggestClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	SuggestClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = (String)v.getTag();

		activity.saveSearchWord(keyword);
	}
}
