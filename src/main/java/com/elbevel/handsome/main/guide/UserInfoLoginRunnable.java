/*
 * Runs on FemaleGuideActivity's handler10 once the platform profile is available. It copies
 * gender, icon, id, name, unionid, province and city from the platform database into the activity.
 * It then shows the loading dialog and starts a LoginRequest, storing its handle so that
 * cancelling the dialog can cancel it.
 */
package com.elbevel.handsome.main.guide;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.account.LoginRequest;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;

import java.io.File;

class UserInfoLoginRunnable implements Runnable {

	final FemaleGuideActivity activity;

	final Platform platform;

	UserInfoLoginRunnable(FemaleGuideActivity activity, Platform platform) {
		this.activity = activity;
		this.platform = platform;
	}

	@Override
	public void run() {
		// "m" sets 1, "f" sets 0, and any other value keeps the current gender, which starts at 0.
		String userGender = platform.getDb().getUserGender();
		if ("m".equals(userGender)) {
			activity.gender = 1;
		} else if ("f".equals(userGender)) {
			activity.gender = 0;
		}
		activity.userIcon = platform.getDb().getUserIcon();
		activity.userId = platform.getDb().getUserId();
		activity.userName = platform.getDb().getUserName();
		activity.unionId = platform.getDb().get("unionid");
		activity.province = platform.getDb().get("province");
		activity.city = platform.getDb().get("city");
		activity.loadingDialog.show("正在登录...");
		// The request carries unionId, province, city, name, icon, gender as text, the cached
		// voice file path and the JPush registration id; userId is stored but not sent.
		activity.loginRequest = RequestExecutor.execute(new LoginRequest(1, activity.unionId, activity.province, activity.city, activity.userName, activity.userIcon, "", "", activity.gender + "", "", "",
				new File(AppConfig.cacheDir + "nsVoice.amr").getPath(), "3", "", cn.jpush.android.api.JPushInterface.getRegistrationID(activity)),
				1, activity.handler);
	}

}
