/*
 * Keeps the application it was built with and receives the SDK init result, but both the success
 * and the failure callbacks do nothing.
 */
package com.elbevel.handsome;

import com.taobao.tae.sdk.callback.InitResultCallback;

class InitCallback implements InitResultCallback {
	final MainApplication application;

	InitCallback(MainApplication application) {
		this.application = application;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure(int code, String msg) {
	}
}
