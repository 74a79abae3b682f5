/*
 * Handles taps on the right checkbox of a selectable goods row, acting according to the activity's
 * from value. Mode 1 opens the publish screen and keeps the box checked. Mode 5 saves the goods
 * and finishes with RESULT_OK. Other modes add or remove the goods' entry in SharedPreferences,
 * keyed by id, to match the checkbox, and then call refreshSelection.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class RightCheckChangeListener implements View.OnClickListener {

	final SelectableGoodsAdapter adapter;

	RightCheckChangeListener(SelectableGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem) v.getTag();
		CheckBox checkBox = (CheckBox) v;

		if (adapter.activity.from == 1) {
			PublishGoodActivity.start(adapter.activity, item);

			// The click has already toggled the box, so it is set back to checked, which this mode
			// requires.
			checkBox.setChecked(true);
		} else if (adapter.activity.from == 5) {
			SharedPreferences.Editor editor = adapter.activity.prefs.edit();
			editor.putString(item.getId(), item.getJson());
			editor.commit();

			adapter.activity.setResult(Activity.RESULT_OK);
			adapter.activity.finish();
		} else {
			if (checkBox.isChecked()) {
				SharedPreferences.Editor editor = adapter.activity.prefs.edit();
				if (adapter.activity.from == 4) {
					// Mode 4 prepends the current millisecond time and the word "split" to the
					// JSON. A second check of the same goods replaces the entry rather than adding
					// another.
					editor.putString(item.getId(), System.currentTimeMillis() + "split" + item.getJson());
				} else {
					editor.putString(item.getId(), item.getJson());
				}
				editor.commit();
			} else {
				SharedPreferences.Editor editor = adapter.activity.prefs.edit();
				// Removing and committing synchronously means refreshSelection sees the entry
				// already gone.
				editor.remove(item.getId());

				editor.commit();
			}

			adapter.activity.refreshSelection();
		}
	}

}
