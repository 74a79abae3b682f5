/*
 * Saves the typed keyword when the search or enter key is pressed in the keyword field.
 */
package com.elbevel.handsome.main.goddess;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

	final SearchActivity activity;
	
	SearchKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down event acts, so a single press saves once instead of once on down and
		// again on up.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				String keyword = activity.keywordInput.getText().toString().trim();

				// A keyword that is empty or only whitespace is ignored.
				if (keyword.length() > 0) {
					activity.saveSearchWord(keyword);
				}
			}
		}
		
		// Returning false lets the field's default key handling continue.
		return false;
	}
}
