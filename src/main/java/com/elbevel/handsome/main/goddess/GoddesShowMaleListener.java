/*
 * When its dialog button is clicked, opens the male show screen with the current user token. Which
 * button was pressed is ignored.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleShowActivity;

class GoddesShowMaleListener implements DialogInterface.OnClickListener {
	final GoddesShowActivity activity;
	
	GoddesShowMaleListener(GoddesShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MaleShowActivity.start(activity, AppConfig.userToken);
	}
}
