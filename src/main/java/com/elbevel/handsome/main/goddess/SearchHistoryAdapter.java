/*
 * Feeds the search history list from the activity's suggestWords, one word per row.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;

class SearchHistoryAdapter extends BaseAdapter {
    final SearchActivity activity;
    SearchHistoryAdapter(SearchActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // The count is read live from suggestWords, so the list must be notified after that list
        // changes.
        return activity.suggestWords.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields no item and a zero id; a click handler has to read the word from the row's tag
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String word = activity.suggestWords.get(position);
        // A recycled row is reused as is, and its tag and text are overwritten below for the new
        // position.
        if(convertView==null){
            convertView = activity.getLayoutInflater().inflate(R.layout.item_search_history, null);
        }
        convertView.setTag(word);

        TextView nameText = (TextView)convertView.findViewById(R.id.history_text);
        nameText.setText(word);

        return convertView;
    }
}
