/*
 * Copies the user's profile from a third-party platform login onto the activity. It then shows a
 * loading dialog and sends a LoginRequest with those values. The request also carries the joined
 * selected uids, the recorded voice file and the push registration id. The reply goes to the
 * activity's handler.
 */
package com.elbevel.handsome.main.guide;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.account.LoginRequest;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;

import java.io.File;

class MatchGoddessLoginRunnable implements Runnable {
	
	final MaleMatchGoddessActivity activity;
	final Platform platform;

	MatchGoddessLoginRunnable(MaleMatchGoddessActivity activity, Platform platform){ 
		this.activity = activity;
		this.platform = platform;
	}

	@Override
	public void run() {
		String gender = platform.getDb().getUserGender();
		// "m" maps to 1 and "f" to 0; any other value leaves the activity's gender as it was.
		if ("m".equals(gender))
			activity.gender = 1;
		else if ("f".equals(gender))
			activity.gender = 0;
		activity.userIcon = platform.getDb().getUserIcon();
		activity.userId = platform.getDb().getUserId();
		activity.userName = platform.getDb().getUserName();
		activity.unionId = platform.getDb().get("unionid");
		activity.province = platform.getDb().get("province");
		activity.city = platform.getDb().get("city");
		activity.loadingDialog.show("正在登录...");
		// The request is kept on the activity so MatchGoddessCancelListener can cancel it. The
		// voice path uses the same nsVoice.amr name as the recording under the cache directory.
		activity.request = RequestExecutor.execute(new LoginRequest(
				1, activity.unionId, activity.province,
				activity.city, activity.userName, activity.userIcon, "", "",
				activity.gender + "", "", activity.joinUids(), new File(
						AppConfig.cacheDir + "nsVoice.amr").getPath(), "3",
				"", cn.jpush.android.api.JPushInterface.getRegistrationID(activity)), 1, activity.handler);
	}
	
}
