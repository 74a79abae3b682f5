/*
 * On click, opens GoodInfoActivity with the info link of whichever item is currentItem at click
 * time, so it follows page changes.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.web.GoodInfoActivity;

public class GoodInfoClickListenerNew implements View.OnClickListener {

	final MaleChooseGoodActivityNew activity;

	public GoodInfoClickListenerNew(MaleChooseGoodActivityNew activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GoodInfoActivity.start(activity,
				activity.currentItem.getInfo_link());
	}

}
