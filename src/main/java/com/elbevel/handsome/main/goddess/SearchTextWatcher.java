/*
 * Switches the search screen between its suggestion container and its suggestion list as the
 * keyword text changes.
 */
package com.elbevel.handsome.main.goddess;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.SearchSuggestRequestModel;

class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text hides the suggestion list and the clear button and shows the suggestion
		// container, without sending any request.
		if (TextUtils.isEmpty(s)) {
			activity.suggestList.setVisibility(View.GONE);
			activity.keywordClearButton.setVisibility(View.GONE);
			activity.suggestContainer.setVisibility(View.VISIBLE);
		} else {
			activity.suggestList.setVisibility(View.VISIBLE);
			activity.keywordClearButton.setVisibility(View.VISIBLE);
			activity.suggestContainer.setVisibility(View.GONE);

			// Every non-empty change sends a suggestion request with the full current text, so
			// typing "abc" sends three requests, and each reply goes to the activity's handler.
			SearchSuggestRequestModel model = new SearchSuggestRequestModel(s.toString());

			RequestExecutor.execute(model, 1,
					activity.handler);
		}
	}

}
