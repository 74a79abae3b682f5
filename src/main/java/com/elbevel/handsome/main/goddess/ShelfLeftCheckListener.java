/*
 * Acts on the left cell's tagged item according to the activity's source: source 1 opens the
 * publish screen, source 5 stores the item and returns RESULT_OK, and any other source saves or
 * removes it in prefs and refreshes the bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class ShelfLeftCheckListener implements View.OnClickListener{
	final MyShelfGoodsAdapter adapter;
	ShelfLeftCheckListener(MyShelfGoodsAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		GoodsModelItem modelItemLeft = (GoodsModelItem)view.getTag();
		CheckBox tag = (CheckBox) view;
		if(adapter.activity.source == 1)
		{
			PublishGoodActivity.start(adapter.activity, modelItemLeft);
			// The tap has already toggled the box, so it is set checked again.
			tag.setChecked(true);
		}
		else if(adapter.activity.source == 5)
		{
			SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
			editor.putString(modelItemLeft.getId(), modelItemLeft.getJson());
			editor.commit();
			adapter.activity.setResult(Activity.RESULT_OK);
			adapter.activity.finish();
		}
		else{
			if(tag.isChecked())
			{
				SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
				if(adapter.activity.source == 4)
				{
					// Source 4 prefixes the JSON with the current time in milliseconds and
					// "split", giving 1000split{...} at time 1000. Entries are keyed by item id,
					// so checking the same item again overwrites its entry.
					editor.putString(modelItemLeft.getId(), System.currentTimeMillis() + "split" + modelItemLeft.getJson());
				}
				else
					editor.putString(modelItemLeft.getId(), modelItemLeft.getJson());
				editor.commit();
			}
			else
			{
				SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
				editor.remove(modelItemLeft.getId());
				editor.commit();
			}
			adapter.activity.updateBottomBar();
		}

	}

}
