package com.elbevel.handsome.main.male;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class LeftFavoriteCheckListener implements View.OnClickListener {

	final GoodsGridAdapter adapter;

	LeftFavoriteCheckListener(GoodsGridAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The CheckBox has already toggled when this runs, so isChecked() is the new state. The item
	 * is saved locally first, then reported to likeGood. updateConfirmButton runs after both branches.
	 */
	@Override
	public void onClick(View view) {
		GoodsModelItem item = (GoodsModelItem) view.getTag();
		CheckBox checkbox = (CheckBox) view;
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
