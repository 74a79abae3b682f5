/*
 * Does for the right cell what the left check handler does: source 1 opens the publish screen and
 * keeps the box checked, source 5 stores the item and finishes with RESULT_OK, and other sources
 * save or remove the item in prefs by id, then refresh the bottom bar.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class ShelfRightCheckListener implements View.OnClickListener{
	final MyShelfGoodsAdapter adapter;
	ShelfRightCheckListener(MyShelfGoodsAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		GoodsModelItem tag = (GoodsModelItem)view.getTag();
		if(adapter.activity.source == 1)
		{
			PublishGoodActivity.start(adapter.activity, tag);
			((CheckBox)view).setChecked(true);
		}
		else if(adapter.activity.source == 5)
		{
			SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
			editor.putString(tag.getId(), tag.getJson());
			editor.commit();
			adapter.activity.setResult(Activity.RESULT_OK);
			adapter.activity.finish();
		}
		else
		{
			if(((CheckBox)view).isChecked())
			{
				SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
				if(adapter.activity.source == 4)
				{
					// Source 4 prefixes the stored JSON with the current time in milliseconds and
					// "split".
					editor.putString(tag.getId(), System.currentTimeMillis() + "split" + tag.getJson());
				}
				else
					editor.putString(tag.getId(), tag.getJson());
				editor.commit();
			}
			else
			{
				SharedPreferences.Editor editor =  adapter.activity.prefs.edit();
				editor.remove(tag.getId());
				editor.commit();
			}
			adapter.activity.updateBottomBar();
		}

	}
}
