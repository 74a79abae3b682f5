package com.elbevel.handsome.main.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * On every text change, clears the result list and resets paging, so results for the earlier text
 * don't remain. Empty text also hides the list, load-more and the clear button; non-empty text
 * shows the list and the clear button.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchFansActivity activity;

	SearchTextWatcher(SearchFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			activity.listView.setVisibility(View.GONE);
			activity.listView.setPullLoadEnable(false);
			activity.clearButton.setVisibility(View.GONE);
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		// This also restarts at page 1 when the same keyword is typed again, which search alone
		// would not do.
		activity.page = 1;
		activity.loadedPage = 1;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
