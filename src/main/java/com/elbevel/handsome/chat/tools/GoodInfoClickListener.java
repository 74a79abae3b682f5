/*
 * On click, opens the detail page of the activity's currentItem, read when the click happens,
 * passing its info link to GoodInfoActivity.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.web.GoodInfoActivity;

public class GoodInfoClickListener implements View.OnClickListener {

	final MaleChooseGoodActivity activity;

	public GoodInfoClickListener(MaleChooseGoodActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GoodInfoActivity.start(activity, activity.currentItem.getInfo_link());
	}

}
