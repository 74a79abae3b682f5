/*
 * Handles the left like checkbox in a grid row. The good from the view tag is saved to prefs as
 * JSON under its id, or removed from prefs. Its state is passed to addLikedGood as "1" or "0", and
 * the liked count is refreshed.
 */
package com.elbevel.handsome.main.male;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class SimilarLeftCheckListener implements View.OnClickListener {

    final SimilarGridAdapter adapter;

    SimilarLeftCheckListener(SimilarGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GoodsModelItem item = (GoodsModelItem) v.getTag();
        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
        boolean isLike = ((CheckBox) v).isChecked();
        if (isLike) {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.putString(item.getId(), item.getJson());
            editor.commit();
            adapter.activity.addLikedGood(item.getId(), "1");
        } else {
            SharedPreferences.Editor editor = adapter.activity.prefs.edit();
            editor.remove(item.getId());
            editor.commit();
            adapter.activity.addLikedGood(item.getId(), "0");
        }
        adapter.activity.refreshLikedCount();
    }

}
