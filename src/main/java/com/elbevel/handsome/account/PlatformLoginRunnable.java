/*
 * After a third-party platform login, copies values from the platform's user database into
 * LoginActivity's fields. It then requests the user's details with a WeixinUserInfoRequest whose
 * result goes to the activity handler.
 */
package com.elbevel.handsome.account;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.cache.RequestExecutor;

class PlatformLoginRunnable implements Runnable {
	final LoginActivity loginActivity;
	final Platform platform;

	PlatformLoginRunnable(LoginActivity loginActivity, Platform platform) {
		this.loginActivity = loginActivity;
		this.platform = platform;
	}

	@Override
	public void run() {
		String gender = platform.getDb().getUserGender();
		// Gender "m" maps to requestType 1 and "f" maps to 0; any other value leaves requestType
		// unchanged.
		if ("m".equals(gender)) {
			loginActivity.requestType = 1;
		} else if ("f".equals(gender)) {
			loginActivity.requestType = 0;
		}

		loginActivity.code = platform.getDb().getUserIcon();
		loginActivity.password = platform.getDb().getUserId();
		loginActivity.channel = platform.getDb().getUserName();

		loginActivity.mobile = platform.getDb().get("unionid");
		loginActivity.openId = platform.getDb().get("province");
		loginActivity.nickname = platform.getDb().get("city");

		loginActivity.loadingDialog.setMessage("正在登录...");
		// The platform token and the user id just stored in password are passed as the access
		// token and the open id.
		WeixinUserInfoRequest request = new WeixinUserInfoRequest(
				platform.getDb().get("token"), loginActivity.password);
		RequestExecutor.execute(request, 1,
				loginActivity.handler);
	}
}
