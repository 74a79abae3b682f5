/*
 * Click handler for one list row's info area that opens GoddesShowActivity for that row's user id,
 * with the adapter's activity as the context.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.MaleHomeListModelItem;

class MaleItemClickListener implements View.OnClickListener {
	final MaleMainAdapter adapter;
	final MaleHomeListModelItem item;
	MaleItemClickListener(MaleMainAdapter ad, MaleHomeListModelItem it){adapter=ad;item=it;}

	public void onClick(View v) {
		GoddesShowActivity.start(adapter.activity,
				item.getmUid());
	}
}
