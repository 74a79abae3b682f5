/*
 * Handles a click on a goods row's right checkbox, with the same modes as the left one. Mode 1
 * opens the publish screen, and mode 5 stores the item and finishes with RESULT_OK. Other modes
 * write or remove the item's prefs entry by its id to follow the box, then update the bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

	class GoodsRightCheckListener implements View.OnClickListener {
		final GoodsGridAdapter adapter;

		GoodsRightCheckListener(GoodsGridAdapter goodsgridadapter)
		{
			adapter = goodsgridadapter;
		}

		public void onClick(View view) {
			GoodsModelItem goodsModelItem = (GoodsModelItem) view.getTag();
			// The click has already toggled the box, so mode 1 sets it back to checked after
			// opening the publish screen.
			CheckBox c = (CheckBox) view;
			if (adapter.activity.from == 1) {
				PublishGoodActivity.start(adapter.activity, goodsModelItem);
				c.setChecked(true);
			} else if (adapter.activity.from == 5) {
				SharedPreferences.Editor e = adapter.activity.prefs.edit();
				e.putString(goodsModelItem.getId(),goodsModelItem.getJson());
				e.commit();
				adapter.activity.setResult(Activity.RESULT_OK);
				adapter.activity.finish();
			} else {
				if (c.isChecked()) {
					SharedPreferences.Editor e = adapter.activity.prefs.edit();
					// In mode 4 the stored value becomes millis + "split" + JSON, which
					// EntryValuePrefixComparator parses for ordering.
					if (adapter.activity.from == 4)
						e.putString(
								goodsModelItem.getId(),
								System.currentTimeMillis()
										+ "split"
										+ goodsModelItem.getJson());
					else
						e.putString(goodsModelItem.getId(),goodsModelItem.getJson());
					e.commit();
				} else {
					SharedPreferences.Editor e = adapter.activity.prefs.edit();
					e.remove(goodsModelItem.getId());
					e.commit();
				}
				adapter.activity.updateBottomBar();
			}
		}
	}
