/*
 * Handles a click on the right checkbox of a search result row, with the same sourceType rules as
 * the left one. Type 1 opens the publish screen and keeps the box checked. Type 5 saves the item
 * and finishes with RESULT_OK. Other types store or remove the item's JSON under its id and then
 * update the bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class SearchResultGoodsCheckListener2 implements View.OnClickListener {
    final SearchResultGoodsAdapter adapter;

    SearchResultGoodsCheckListener2(SearchResultGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        CheckBox box = (CheckBox) v;
        if (adapter.activity.sourceType == 1) {
            PublishGoodActivity.start(adapter.activity, item);
            // The click has toggled the box off, so it is re-checked to keep type 1 rows always
            // checked.
            box.setChecked(true);
        } else if (adapter.activity.sourceType == 5) {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.putString(item.getId(), item.getJson());
            editor.commit();
            adapter.activity.setResult(Activity.RESULT_OK);
            adapter.activity.finish();
        } else {
            // isChecked already holds the toggled state, so checked means add and unchecked means
            // remove the id's entry.
            if (box.isChecked()) {
                SharedPreferences.Editor editor = adapter.activity.prefs.edit();
                if (adapter.activity.sourceType == 4) {
                    long time = System.currentTimeMillis();
                    // For type 4 the stored value is the current millisecond time, then "split",
                    // then the item JSON.
                    editor.putString(item.getId(), time + "split" + item.getJson());
                } else {
                    editor.putString(item.getId(), item.getJson());
                }
                editor.commit();
            } else {
                SharedPreferences.Editor editor = adapter.activity.prefs.edit();
                editor.remove(item.getId());
                editor.commit();
            }
            // Runs only after the synchronous commit, so the bar reflects the just-written
            // preferences.
            adapter.activity.updateBottomBar();
        }
    }
}
