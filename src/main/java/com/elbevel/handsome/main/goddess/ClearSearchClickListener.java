/*
 * Clears the search keyword field when its clear control is tapped, by setting the field's text to
 * the empty string.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	ClearSearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keywordInput.setText("");
	}
}
