package com.elbevel.handsome.main.more;

import android.view.View;

/**
 * Shares the invite by calling InviteActivity.shareTo with the ShareSDK platform name
 * "WechatMoments".
 */
class MomentsShareListener implements View.OnClickListener {
	final InviteActivity activity;

	MomentsShareListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo("WechatMoments");
	}
}
