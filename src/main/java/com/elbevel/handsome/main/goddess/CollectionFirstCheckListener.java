/*
 * Saves or removes the clicked checkbox's goods item in the activity's preferences, keyed by item
 * id, and then asks the activity to refresh its bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class CollectionFirstCheckListener implements View.OnClickListener {
	final CollectionGridAdapter adapter;
	
	CollectionFirstCheckListener(CollectionGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		GoodsModelItem item = (GoodsModelItem) v.getTag();
		if (((CheckBox) v).isChecked()) {
			SharedPreferences.Editor editor = adapter.activity.prefs.edit();
			// For list type 3 the stored value is the current time in milliseconds, then "split",
			// then the item JSON, as in "<millis>split{...}". Other list types store the JSON
			// alone.
			if (adapter.activity.listType == 3) {
				editor.putString(item.getId(), System.currentTimeMillis() + "split" + item.getJson());
			} else {
				editor.putString(item.getId(), item.getJson());
			}
			// commit() writes synchronously, so the change is saved before updateBottomBar runs.
			editor.commit();
		} else {
			SharedPreferences.Editor editor = adapter.activity.prefs.edit();
			editor.remove(item.getId());
			editor.commit();
		}
		adapter.activity.updateBottomBar();
	}
}
