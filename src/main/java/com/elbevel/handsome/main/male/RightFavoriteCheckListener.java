/*
 * Saves or drops one favourite good when its right-hand grid checkbox is clicked, then reports the
 * change and refreshes the confirm button.
 */
package com.elbevel.handsome.main.male;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class RightFavoriteCheckListener implements View.OnClickListener {

	final GoodsGridAdapter adapter;

	RightFavoriteCheckListener(GoodsGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		GoodsModelItem item = (GoodsModelItem) view.getTag();
		CheckBox checkbox = (CheckBox) view;
		// The checkbox has already toggled, so checked means add. The item's json is committed to
		// likePrefs under its id before likeGood gets "1". Unchecking removes that key and sends
		// "0".
		if (checkbox.isChecked()) {
			SharedPreferences.Editor editor = adapter.collectionActivity.likePrefs.edit();
			editor.putString(item.getId(), item.getJson());
			editor.commit();
			adapter.collectionActivity.likeGood(item.getId(), "1");
		} else {
			SharedPreferences.Editor editor = adapter.collectionActivity.likePrefs.edit();
			editor.remove(item.getId());
			editor.commit();
			adapter.collectionActivity.likeGood(item.getId(), "0");
		}
		adapter.collectionActivity.updateConfirmButton();
	}

}
