/*
 * Extends the share callback for the show screen. After the base completion handling, a completed
 * share reports an analytics event with the shown user's uid.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.share.ShareCallback;

import java.util.HashMap;

class GoddesShowShareCallback extends ShareCallback {
	final GoddesShowActivity activity;
	
	GoddesShowShareCallback(GoddesShowActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onComplete(Platform platform, int action,
		HashMap<String, Object> res) {
		// The base handling runs first. The event key is the same one the chat listener reports.
		super.onComplete(platform, action, res);
		HashMap<String, String> para = new HashMap<String, String>();
		para.put("uid", activity.showItem.getUid());
		AnalyticsReporter.getInstance().onEvent(activity, "rank_chat_success", para);
	}
}
