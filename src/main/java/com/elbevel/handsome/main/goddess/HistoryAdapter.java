/*
 * Shows the search screen's hot words as a simple text list, one word per row, read directly from
 * the activity's hotWords list.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;

class HistoryAdapter extends BaseAdapter {

	final SearchActivity activity;

	HistoryAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.hotWords.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null, so callers must take rows from the activity's list rather than through
		// getItem.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		String hotWord = (String) activity.hotWords.get(position);

		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.search_hot_word_item, null);
		}

		// Tagging the row with the word lets a click handler read the keyword straight from the
		// view.
		view.setTag(hotWord);

		TextView textView = (TextView) view
				.findViewById(R.id.search_hot_word_item_text);

		textView.setText(hotWord);

		return view;
	}

}
