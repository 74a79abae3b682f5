/*
 * Returns the tapped set's gids, comma-joined, as the "gids" extra with result code 10, then
 * finishes the activity.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.model.HomeNineModelItem.Nine;

class NineConfirmClickListener implements View.OnClickListener{
	final NineListAdapter adapter;
	NineConfirmClickListener(NineListAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		HomeNineModelItem nineModelItem = (HomeNineModelItem) v.getTag();
		String gids = "";
		for(Nine nine : nineModelItem.getNineList())
		{
			// The comma is added only once gids is non-empty; gids a, b, c give "a,b,c", and an
			// empty list gives an empty string.
			if(TextUtils.isEmpty(gids))
			{
				gids = nine.getGid();
			}
			else
			{	gids += ("," + nine.getGid());
			}
		}
		adapter.activity.setResult(10, new Intent().putExtra("gids", gids));
		adapter.activity.finish();
	}

}
