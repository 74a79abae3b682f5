/*
 * Handles a click on the left checkbox of a search result row. The action depends on the
 * activity's sourceType. Type 1 opens the publish screen. Type 5 saves the item and finishes the
 * activity with RESULT_OK. Any other type saves or removes the item to match the box's new checked
 * state and then refreshes the bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class SearchResultGoodsCheckListener implements View.OnClickListener {
    final SearchResultGoodsAdapter adapter;

    SearchResultGoodsCheckListener(SearchResultGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        CheckBox box = (CheckBox) v;
        if (adapter.activity.sourceType == 1) {
            PublishGoodActivity.start(adapter.activity, item);
            // The click has already toggled the box, so it is forced back to checked and type 1
            // rows stay checked.
            box.setChecked(true);
        } else if (adapter.activity.sourceType == 5) {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.putString(item.getId(), item.getJson());
            editor.commit();
            adapter.activity.setResult(Activity.RESULT_OK);
            adapter.activity.finish();
        } else {
            // isChecked is the state after the click's toggle, so a checked box means the user has
            // just selected the item.
            if (box.isChecked()) {
                SharedPreferences.Editor editor = adapter.activity.prefs.edit();
                if (adapter.activity.sourceType == 4) {
                    long time = System.currentTimeMillis();
                    // Type 4 prefixes the JSON with the save time and "split"; a time of 1000
                    // stores "1000split" followed by the JSON.
                    editor.putString(item.getId(), time + "split" + item.getJson());
                } else {
                    editor.putString(item.getId(), item.getJson());
                }
                // commit writes synchronously, so the following updateBottomBar sees the new saved
                // state.
                editor.commit();
            } else {
                SharedPreferences.Editor editor = adapter.activity.prefs.edit();
                editor.remove(item.getId());
                editor.commit();
            }
            adapter.activity.updateBottomBar();
        }
    }
}
